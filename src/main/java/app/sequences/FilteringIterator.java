/*
 * Lazy iterator serving two sequence kinds, chosen by mode. Mode 0 serves a FilterSequence and
 * skips source elements until one whose predicate result equals negate. Mode 1 serves a kind-0
 * TransformSequence and yields elements while its function returns true, stopping at the first
 * false. Both hasNext and next look ahead into nextItem through state, so repeated hasNext calls
 * consume nothing and next works without a prior hasNext.
 */
package app.sequences;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;
    public final Sequence sequence;
    /**
     * 0 when built from a FilterSequence, 1 from a TransformSequence; the casts of sequence in the
     * compute methods rely on this pairing.
     */
    public final int mode;
    // -1: not computed yet, 0: exhausted, 1: nextItem is ready
    public int state;
    public Object nextItem;

    public final void computeNext() {
        while (true) {
            Iterator it = this.iterator;
            if (!it.hasNext()) {
                this.state = 0;
                return;
            }
            Object next = it.next();
            // With negate false, as FilterSequence sets it, an element is kept when the predicate
            // returns false: for predicate x > 2 over 1, 5, 2 the iterator yields 1 and 2.
            if (((Boolean) ((FilterSequence) this.sequence).predicate.invoke(next)).booleanValue() == ((FilterSequence) this.sequence).negate) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
    }

    public final void computeNextNegated() {
        Iterator it = this.iterator;
        if (it.hasNext()) {
            Object next = it.next();
            if (((Boolean) ((TransformSequence) this.sequence).transformer.invoke(next)).booleanValue()) {
                this.state = 1;
                this.nextItem = next;
                return;
            }
        }
        // Reached on an exhausted source or on the first false result, and the failing element is
        // dropped. Since state is no longer -1, the source is never read again, so for x < 3 over
        // 1, 2, 5, 3 only 1 and 2 come out.
        this.state = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    computeNext();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    computeNextNegated();
                }
                return this.state == 1;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object element = this.nextItem;
                this.nextItem = null;
                // Clearing nextItem drops the reference, and resetting state to -1 makes the next
                // hasNext or next call fetch a fresh element.
                this.state = -1;
                return element;
            default:
                if (this.state == -1) {
                    computeNextNegated();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object item = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return item;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public FilteringIterator(FilterSequence filterSequence) {
        this.mode = 0;
        this.sequence = filterSequence;
        this.iterator = filterSequence.source.iterator();
        this.state = -1;
    }

    public FilteringIterator(TransformSequence transformSequence) {
        this.mode = 1;
        this.sequence = transformSequence;
        this.iterator = ((Sequence) transformSequence.source).iterator();
        this.state = -1;
    }
}
