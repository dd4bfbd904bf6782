// Stand-in for the Google Mobile Ads SDK class of the same name (play-services-ads), which no
// registry serves here. Only the members the app calls.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
