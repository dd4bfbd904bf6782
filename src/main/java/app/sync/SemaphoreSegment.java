package app.sync;

import java.util.concurrent.atomic.AtomicReferenceArray;

import symbols.Symbol;

import segments.Segment;

import context.CoroutineContextRef;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray states;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // One slot per index, sized by the same constant getSegmentSize returns. Indexes must stay
        // below segmentSize.
        states = new AtomicReferenceArray<>(SemaphoreConstants.segmentSize);
    }

    @Override
    public final int getSegmentSize() {
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void markCancelled(int index, CoroutineContextRef context) {
        Symbol state = SemaphoreConstants.cancelled;
        // The slot is set to CANCELLED before onSlotCancelled runs.
        this.states.set(index, state);
        onSlotCancelled();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
