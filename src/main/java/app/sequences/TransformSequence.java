/*
 * Lazy Sequence whose iterator is chosen by kind: kind 0 gives a FilteringIterator yielding source
 * elements while transformer returns true, kind 1 a TransformingIterator mapping each element
 * through transformer, and any other kind a GeneratingIterator.
 */
package app.sequences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class TransformSequence implements Sequence {
    // 0: predicate, 1: transformer, 2: next-value generator
    public final int kind;
    public final Object source;
    public final Function1 transformer;

    public TransformSequence(Sequence sequence, Function1 transformer, int kind) {
        this.kind = kind;
        // Both branches store the same fields.
        if (kind != 1) {
            this.source = sequence;
            this.transformer = transformer;
        } else {
            this.source = sequence;
            this.transformer = transformer;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FilteringIterator(this);
            case 1:
                return new TransformingIterator(this);
            default:
                return new GeneratingIterator(this);
        }
    }

    /**
     * Stores the Function0 itself as source, while the iterators for kinds 0 and 1 cast source to
     * Sequence.
     */
    public TransformSequence(Function0 nextValueProvider, Function1 transformer) {
        this.kind = 2;
        this.source = nextValueProvider;
        this.transformer = transformer;
    }
}
