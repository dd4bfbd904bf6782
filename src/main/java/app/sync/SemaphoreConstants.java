package app.sync;

import props.InitCallback;

import symbols.Symbol;

public abstract class SemaphoreConstants {
    /**
     * Read from the named kotlinx.coroutines system property. The default here is 100, and
     * segmentSize defaults to 16.
     */
    public static final int maxSpinCycles = InitCallback.intProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final Symbol permit = new Symbol("PERMIT", 2);
    public static final Symbol taken = new Symbol("TAKEN", 2);
    public static final Symbol broken = new Symbol("BROKEN", 2);
    public static final Symbol cancelled = new Symbol("CANCELLED", 2);
    public static final int segmentSize = InitCallback.intProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
