/*
 * hasNext and next both compute lazily through computeNext, which runs only while state is
 * negative. Each item is therefore produced once, and the transformer always receives the item
 * just returned.
 */
package app.sequences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Serves a TransformSequence of kind 2. The first item comes from the source provider, and each
 * later item is the transformer applied to the item before it. A null item ends the iteration.
 */
public final class GeneratingIterator implements Iterator, KMappedMarker {
    public final TransformSequence sequence;
    // -2: nothing pulled yet, -1: next item not computed yet, 0: exhausted, 1: nextItem is ready
    public int state;
    public Object nextItem;

    public GeneratingIterator(TransformSequence transformSequence) {
        this.sequence = transformSequence;
        this.state = -2;
    }

    public final void computeNext() {
        if (this.state == -2) {
            // Only the first computation calls the source, because -2 is seen only once.
            this.nextItem = ((Function0) this.sequence.source).invoke();
        } else {
            this.nextItem = this.sequence.transformer.invoke(this.nextItem);
        }
        // Once state is 0 nothing recomputes, since both callers compute only on a negative state.
        // Example: the source gives 1 and the transformer returns x + 1 below 3 and null at 3; the
        // iterator yields 1, 2 and 3, and then hasNext is false.
        this.state = this.nextItem == null ? 0 : 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.state < 0) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.state < 0) {
            computeNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        // nextItem is kept: the following item is computed from it.
        Object item = this.nextItem;
        this.state = -1;
        return item;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
