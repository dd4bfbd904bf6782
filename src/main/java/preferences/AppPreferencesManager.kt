/*
 * Wraps the app's SharedPreferences as typed properties, each read fresh on every get.
 */
package preferences

import android.content.SharedPreferences

/**
 * The app's settings in "app_preferences". The keys are the ones BaseActivity and the compass
 * selection read and write raw.
 */
class AppPreferencesManager(@JvmField val preferences: SharedPreferences) {
    /**
     * An absent or null value reads as "en". The setters use apply, which updates memory at once
     * and writes to disk in the background, so a get right afterwards already sees the new value.
     */
    var appLanguageCode: String
        get() = preferences.getString("appLanguageCode", "en") ?: "en"
        set(value) = preferences.edit().putString("appLanguageCode", value).apply()

    // 0 selects the dark theme, any other value the light one (BaseActivity).
    var dayNightTheme: Int
        get() = preferences.getInt("dayNightTheme", 0)
        set(value) = preferences.edit().putInt("dayNightTheme", value).apply()

    /**
     * Read-only here, under the key "compassPosition", with 0 when unset.
     */
    val selectedCompass: Int
        get() = preferences.getInt("compassPosition", 0)

    /**
     * True on a fresh install, so onboarding shows until this is set false.
     */
    var showFirstScreen: Boolean
        get() = preferences.getBoolean("showFirstScreen", true)
        set(value) = preferences.edit().putBoolean("showFirstScreen", value).apply()

    /**
     * Never written through this class, and false when unset.
     */
    val isAppPurchased: Boolean
        get() = preferences.getBoolean("isAppPurchased", false)
}
