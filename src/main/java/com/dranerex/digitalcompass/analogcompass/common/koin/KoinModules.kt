/*
 * Koin modules that construct ads helpers, remote config, network checking, app preferences and
 * the compass view model, pulling system services and preference files from the application
 * context.
 */
package com.dranerex.digitalcompass.analogcompass.common.koin

import app.ads.AdViewHolder
import app.ads.AdsInterstitialManager
import app.ads.AdsManager
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.net.ConnectivityManager
import com.dranerex.digitalcompass.analogcompass.adsconfig.NativeAdLoader
import com.dranerex.digitalcompass.analogcompass.common.firebase.RemoteConfigManager
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.viewmodel.CompassViewModel
import network.NetworkChecker
import preferences.AppPreferencesManager
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val adsModule = module {
    single { AdsManager() }
    single { NativeAdLoader() }
    // factory hands each requester a new instance, unlike single, which shares one instance per
    // Koin container.
    factory{ AdsInterstitialManager() }

    factory{ AdViewHolder() }

}

val firebaseModule = module {
    single {
        RemoteConfigManager(
            get(),
            androidApplication().getSharedPreferences("firebase_preferences", MODE_PRIVATE)
        )
    }
}

val managerModules = module {
    single {
        NetworkChecker(
            androidApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        )
    }
}

val utilsModules = module {

    single {
        AppPreferencesManager(
            androidApplication().getSharedPreferences(
                "app_preferences",
                MODE_PRIVATE
            )
        )
    }
}

val viewModels = module {
    // As a single, every consumer shares this one view model instance.
    single { CompassViewModel()}
}
