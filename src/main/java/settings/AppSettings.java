/*
 * Holds process-wide mutable statics with no synchronization. Nothing here is persisted, so every
 * process start begins at these values.
 */
package settings;

/**
 * Ad settings shared by the screens. RemoteConfigManager fills them from remote config (interAll,
 * nativeLanguage -> adMode, bannerHome, home_counter -> homeCounter); until then they keep these
 * defaults.
 */
public final class AppSettings {
    /** Interstitial switch: 0 = off. */
    public static int interAll = 0;
    /** Native-ad switch on the entrance screens: 0 = off, 1 = preload and show. */
    public static int adMode = 0;
    /** Home banner switch: 0 = off. */
    public static int bannerHome = 0;
    /** Home taps without a ready interstitial before a new one is requested. */
    public static int homeCounter = 3;
    /** Home tap counter, counted up to homeCounter (in memory only). */
    public static int homeTapCount = 1;

    /**
     * Private, so the class is used only through its statics.
     */
    private AppSettings() {
    }
}
