/*
 * Maps a TransformSequence lazily: each next pulls one source element and returns transformer's
 * result for it, while hasNext just asks the source.
 */
package app.sequences;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;
    public final TransformSequence sequence;

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public TransformingIterator(TransformSequence transformSequence) {
        this.sequence = transformSequence;
        // source must be a Sequence here; otherwise this cast throws ClassCastException when the
        // iterator is created.
        this.iterator = ((Sequence) transformSequence.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.sequence.transformer.invoke(this.iterator.next());
    }
}
