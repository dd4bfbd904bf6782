/*
 * Three native ad layout sizes, LARGE, LARGE_ADJUSTED and SMALL, whose entries are built once into
 * a static list that getEntries returns.
 */
package com.dranerex.digitalcompass.analogcompass.adsconfig.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NativeType {
    LARGE,
    LARGE_ADJUSTED,
    SMALL;

    private static final EnumEntries<NativeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NativeType> getEntries() {
        return $ENTRIES;
    }
}
