package com.dranerex.digitalcompass.analogcompass.adsconfig.enums;

import entries.EntryList;

import kotlin.enums.EnumEntriesKt;

public enum BannerType {
    top,
    bottom,
    none;

    /**
     * Built once from values(), so entries keep declaration order: top, bottom, none.
     */
    private static final EntryList $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
