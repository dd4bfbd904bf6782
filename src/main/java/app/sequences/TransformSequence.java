package app.sequences;

import com.bumptech.glide.d_2;
import functions.NextValueProvider;
import functions.ResultCallback;

import java.util.Iterator;

/**
 * kind selects the iterator. Kinds 0 and 1 read from a Sequence source, and kind 2 reads from a
 * NextValueProvider.
 */
public final class TransformSequence implements Sequence {
    // 0: predicate, 1: transformer, 2: next-value generator
    public final int kind;
    public final Object source;
    public final ResultCallback transformer;

    public TransformSequence(Sequence sequence, ResultCallback resultCallback, int kind) {
        this.kind = kind;
        // Both branches store the same fields. They differ only in the name string passed to
        // d_2.m.
        if (kind != 1) {
            d_2.m(resultCallback, "predicate");
            this.source = sequence;
            this.transformer = resultCallback;
        } else {
            d_2.m(resultCallback, "transformer");
            this.source = sequence;
            this.transformer = resultCallback;
        }
    }

    @Override
    public final Iterator iterator() {
        // Any kind other than 0 or 1 falls through to GeneratingIterator.
        switch (this.kind) {
            case 0:
                return new FilteringIterator(this);
            case 1:
                return new TransformingIterator(this);
            default:
                return new GeneratingIterator(this);
        }
    }

    public TransformSequence(NextValueProvider nextValueProvider, ResultCallback resultCallback) {
        this.kind = 2;
        d_2.m(resultCallback, "getNextValue");
        this.source = nextValueProvider;
        this.transformer = resultCallback;
    }
}
