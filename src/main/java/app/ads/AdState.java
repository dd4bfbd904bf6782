package app.ads;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import adapters.BindingAdapters;

/**
 * App-wide ad state shared by the loaders and listeners: at most one cached native ad and one
 * cached interstitial, each with a flag while a load is running. Also the screen width that sized
 * views use. Comments kept from the first version of the ad classes call the four fields e_2.d
 * (nativeAd), e_2.f (nativeAdLoading), e_2.c (interstitialAd) and e_2.e (interstitialAdLoading).
 */
public final class AdState {
    public static NativeAd nativeAd;
    public static boolean nativeAdLoading;
    public static InterstitialAd interstitialAd;
    public static boolean interstitialAdLoading;

    private AdState() {
    }

    /**
     * Width of the default display in pixels; 350 without an activity or when it cannot be read.
     */
    public static int getScreenWidth(Activity activity) {
        if (activity == null) {
            return 350;
        }
        try {
            DisplayManager displayManager = ContextCompat.getSystemService(activity, DisplayManager.class);
            Display display = displayManager != null ? displayManager.getDisplay(Display.DEFAULT_DISPLAY) : null;
            if (display != null) {
                return activity.createDisplayContext(display).getResources().getDisplayMetrics().widthPixels;
            }
        } catch (Exception e) {
            BindingAdapters.logException("getScreenWidth", e);
        }
        return 350;
    }
}
