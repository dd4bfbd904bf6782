/*
 * Fetches remote config values when the device is online, copies four of them into
 * SharedPreferences and then into static AppSettings fields, and reports success or failure
 * through a callback. checkRemoteConfig starts the flow and hands off to storeRemoteConfig, which
 * writes the preferences and calls loadSavedConfig before reporting true. loadSavedConfig can also
 * run alone to restore the last stored values, or its defaults when none were stored.
 */
package com.dranerex.digitalcompass.analogcompass.common.firebase;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.dranerex.digitalcompass.analogcompass.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import network.NetworkChecker;

import settings.AppSettings;

public final class RemoteConfigManager {
    public final NetworkChecker networkChecker;
    public final SharedPreferences prefs;
    public final String tag;

    public RemoteConfigManager(NetworkChecker networkChecker, SharedPreferences prefs) {
        this.networkChecker = networkChecker;
        this.prefs = prefs;
        this.tag = "TAG_REMOTE_CONFIG";
    }

    public final void checkRemoteConfig(Function1<Boolean, Unit> callback) {
        if (networkChecker.isConnected()) {
            final FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
            // Sets a minimum fetch interval of 3600 seconds, one hour, and registers the bundled
            // XML defaults before fetching.
            remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(settings -> { settings.setMinimumFetchIntervalInSeconds(3600L); return Unit.INSTANCE; }));
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            // Only a successful completion stores the values and reports true, and the failure
            // listener reports false.
            RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).fetchAndActivate()
                    .addOnCompleteListener(task -> { if (task.isSuccessful()) storeRemoteConfig(callback); })
                    .addOnFailureListener(e -> callback.invoke(false));
        } else {
            Log.d(tag, "checkRemoteConfig: Internet Not Found!");
            callback.invoke(false);
        }
    }

    public final void storeRemoteConfig(Function1<Boolean, Unit> callback) {
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        SharedPreferences.Editor editor = prefs.edit();
        // Each value is read as a long and cast to int, so values outside the int range wrap.
        editor.putInt("interAll", (int) RemoteConfigKt.get(remoteConfig, "interAll").asLong());
        editor.putInt("nativeLanguage", (int) RemoteConfigKt.get(remoteConfig, "nativeLanguage").asLong());
        editor.putInt("bannerHome", (int) RemoteConfigKt.get(remoteConfig, "bannerHome").asLong());
        editor.putInt("home_counter", (int) RemoteConfigKt.get(remoteConfig, "home_counter").asLong());
        editor.apply();
        loadSavedConfig();
        Log.d(tag, "checkRemoteConfig: Fetched Successfully");
        callback.invoke(true);
    }

    public final void loadSavedConfig() {
        AppSettings.interAll = prefs.getInt("interAll", 0);
        // The nativeLanguage key feeds adMode, and home_counter falls back to 3 while the other
        // keys fall back to 0 when never stored.
        AppSettings.adMode = prefs.getInt("nativeLanguage", 0);
        AppSettings.bannerHome = prefs.getInt("bannerHome", 0);
        AppSettings.homeCounter = prefs.getInt("home_counter", 3);
    }
}
