/*
 * Resolves shared objects from Koin on the first read of each property, not when the store is
 * built, so Koin must be started before any property is used.
 */
package di

import app.ads.AdsManager
import com.dranerex.digitalcompass.analogcompass.adsconfig.NativeAdLoader
import com.dranerex.digitalcompass.analogcompass.common.firebase.RemoteConfigManager
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.viewmodel.CompassViewModel
import network.NetworkChecker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.AppPreferencesManager

/**
 * Hands out the Koin singles to screens, so every screen shares the same instances.
 */
class PreferenceStore : KoinComponent {
    val appPreferencesManager: AppPreferencesManager by inject()
    val networkChecker: NetworkChecker by inject()
    /**
     * Kept as a Lazy rather than delegated, so callers choose when to resolve it by reading value,
     * as the ad test does.
     */
    val remoteConfigManager: Lazy<RemoteConfigManager> = inject()
    val nativeAdLoader: Lazy<NativeAdLoader> = inject()
    val adsManager: AdsManager by inject()
    val compassViewModel: CompassViewModel by inject()
}
