/*
 * Holds the shared symbol marking that no owner is set.
 */
package app.sync;

import kotlinx.coroutines.internal.Symbol;

public abstract class SemaphoreOwners {
    public static final Symbol noOwner = new Symbol("NO_OWNER");
}
