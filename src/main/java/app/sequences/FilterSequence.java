/*
 * Lazy Sequence wrapping a TransformSequence and a predicate; each iteration creates a mode-0
 * FilteringIterator that tests source elements against predicate and negate.
 */
package app.sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class FilterSequence implements Sequence {
    public final Sequence source;
    public final boolean negate;
    public final Function1 predicate;

    public FilterSequence(TransformSequence transformSequence, Function1 predicate) {
        this.source = transformSequence;
        this.negate = false;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
