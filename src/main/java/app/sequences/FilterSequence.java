package app.sequences;

import functions.ResultCallback;

import java.util.Iterator;

/**
 * Because negate is fixed false, its iterator keeps the elements for which the predicate returns
 * false.
 */
public final class FilterSequence implements Sequence {
    public final Sequence source;
    public final boolean negate;
    public final ResultCallback predicate;

    public FilterSequence(TransformSequence transformSequence, ResultCallback resultCallback) {
        this.source = transformSequence;
        this.negate = false;
        this.predicate = resultCallback;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
