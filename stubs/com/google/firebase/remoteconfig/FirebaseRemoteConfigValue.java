// Stand-in for the Firebase Remote Config value (firebase-config), which no registry serves here.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    /**
     * Only asLong exists here; the SDK value also offers asString, asDouble, asBoolean,
     * asByteArray and getSource.
     */
    long asLong();
}
