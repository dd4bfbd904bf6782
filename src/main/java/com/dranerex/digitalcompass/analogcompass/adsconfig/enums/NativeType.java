package com.dranerex.digitalcompass.analogcompass.adsconfig.enums;

import entries.EntryList;

import kotlin.enums.EnumEntriesKt;

public enum NativeType {
    LARGE,
    LARGE_ADJUSTED,
    SMALL;

    /**
     * Built once from values(), so entries keep declaration order: LARGE, LARGE_ADJUSTED, SMALL.
     */
    private static final EntryList $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
