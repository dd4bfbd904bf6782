/*
 * Three banner placements, top, bottom and none, whose entries are built once into a static list
 * that getEntries returns.
 */
package com.dranerex.digitalcompass.analogcompass.adsconfig.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerType {
    top,
    bottom,
    none;

    private static final EnumEntries<BannerType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BannerType> getEntries() {
        return $ENTRIES;
    }
}
