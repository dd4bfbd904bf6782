package app.sync;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.internal.Symbol;

import kotlinx.coroutines.internal.Segment;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray states;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // One slot per index, sized by the same constant getNumberOfSlots returns. Indexes must stay
        // below segmentSize.
        states = new AtomicReferenceArray<>(SemaphoreConstants.segmentSize);
    }

    @Override
    public final int getNumberOfSlots() {
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void onCancellation(int index, Throwable cause, CoroutineContext context) {
        Symbol state = SemaphoreConstants.cancelled;
        // The slot is set to CANCELLED before onSlotCleaned runs.
        this.states.set(index, state);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
