// Stand-in for the Google Mobile Ads SDK class of the same name (play-services-ads), which no
// registry serves here. Only the members the app calls; a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
