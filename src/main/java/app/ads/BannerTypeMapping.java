/*
 * Builds once at class load a table indexed by BannerType ordinal, giving none, bottom, top cases
 * 1, 2, 3.
 */
package app.ads;

import com.dranerex.digitalcompass.analogcompass.adsconfig.enums.BannerType;

// Maps each BannerType constant to the case number used by switches over banner types.
public abstract class BannerTypeMapping {
    public static final int[] $SwitchMap$com$dranerex$digitalcompass$analogcompass$adsconfig$enums$BannerType;

    static {
        int[] mapping = new int[BannerType.values().length];
        // A constant missing at run time throws NoSuchFieldError and is skipped, leaving slot 0,
        // which matches no case.
        try {
            mapping[BannerType.none.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerType.bottom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerType.top.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dranerex$digitalcompass$analogcompass$adsconfig$enums$BannerType = mapping;
    }
}
