/*
 * Kotlin Sequence with no elements; the shared EMPTY instance hands out Kotlin's empty iterator,
 * so iterating it yields nothing.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
