// Stand-in for the Firebase entry object (firebase-common), which no registry serves here. The
// Kotlin helpers in RemoteConfigKt take it as their receiver.
package com.google.firebase;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
