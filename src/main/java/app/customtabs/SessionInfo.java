package app.customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;

import session.SessionBinder;

public final class SessionInfo {
    public final ComponentName component;
    public final PendingIntent pendingIntent;
    public final SessionBinder sessionBinder;

    /**
     * This constructor always leaves pendingIntent null. sessionCallback is stored as the
     * SessionBinder.
     */
    public SessionInfo(SessionCallback sessionCallback, ComponentName componentName) {
        this.sessionBinder = sessionCallback;
        this.component = componentName;
        this.pendingIntent = null;
    }
}
