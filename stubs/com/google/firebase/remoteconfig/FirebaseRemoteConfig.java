// Stand-in for Firebase Remote Config (firebase-config), which no registry serves here. There is
// no server: fetchAndActivate completes with false (nothing new activated), and every value comes
// from the defaults set with setDefaultsAsync(R.xml...), parsed from that resource
// (<defaultsMap><entry><key>..</key><value>..</value></entry></defaultsMap>). A key without a
// default reads as 0.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        // Created on first use with no app set-up, whereas the SDK's getInstance needs an
        // initialized default FirebaseApp and throws IllegalStateException without one.
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    // Nothing is fetched, so the settings change nothing here.
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        // Parsing runs on the calling thread and the task is already complete on return, unlike
        // the SDK, which stores defaults in the background.
        try {
            Map<String, String> parsed = parseDefaults(resourceId);
            synchronized (defaults) {
                defaults.clear();
                defaults.putAll(parsed);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setResult(false);
        return source.getTask();
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        final String value;
        synchronized (defaults) {
            value = defaults.get(key);
        }
        return () -> value == null ? 0L : Long.parseLong(value.trim());
    }

    private static Map<String, String> parseDefaults(int resourceId) throws Exception {
        Map<String, String> result = new HashMap<>();
        try (XmlResourceParser parser = currentApplication().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        result.put(key.trim(), value);
                    }
                    if ("entry".equals(parser.getName())) {
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        }
        return result;
    }

    // The real SDK gets its context from its own start-up provider; this stand-in asks the
    // framework for the running application instead.
    private static Application currentApplication() throws Exception {
        return (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null);
    }
}
