package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dranerex.digitalcompass.analogcompass.adsconfig.NativeAdLoader;
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.entrance.FragmentEntranceStart;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import callbacks.ResultCallback;

import loading.LoadCallback;

public final class NativeAdListener extends AdListener {

    public final NativeAdLoader adsConfig;
    public final LoadCallback callback;

    public NativeAdListener(NativeAdLoader adsConfig, LoadCallback callback) {
        this.adsConfig = adsConfig;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        d_2.m(loadAdError, "loadAdError");
        this.adsConfig.getClass();
        Log.e("AdsInformation", "admob native onAdFailedToLoad: " + loadAdError.getMessage());
        String s = loadAdError.getMessage();
        d_2.l(s, "getMessage(...)");
        ((ResultCallback) this.callback).onError(s);
        // On failure, e_2.d and e_2.f are cleared only after the callback has received the
        // message.
        e_2.d = null;
        e_2.f = false;
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        this.adsConfig.getClass();
        Log.d("AdsInformation", "admob native onAdImpression");
        this.callback.getClass();
        // An impression clears e_2.d but leaves e_2.f unchanged.
        e_2.d = null;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.adsConfig.getClass();
        Log.d("AdsInformation", "admob native onAdLoaded");
        e_2.f = false;
        ResultCallback manager = (ResultCallback) this.callback;
        // manager.kind picks the target type. 0 casts target to MainActivity, and any other value
        // casts it to FragmentEntranceStart.
        switch (manager.kind) {
            case 0:
                ((MainActivity) manager.target).nativeAdLoaded = true;
                break;
            default:
                ((FragmentEntranceStart) manager.target).canMoveNext = true;
                break;
        }
    }
}
