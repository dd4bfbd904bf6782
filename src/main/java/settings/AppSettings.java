package settings;

/**
 * Ad settings shared by the screens. RemoteConfigManager fills them from remote config (interAll,
 * nativeLanguage -> adMode, bannerHome, home_counter -> INITIAL_VALUE); until then they keep these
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
    public static int INITIAL_VALUE = 3;
    /** Home tap counter, counted up to INITIAL_VALUE (in memory only). */
    public static int FIRST_INITIAL_VALUE = 1;

    private AppSettings() {
    }
}
