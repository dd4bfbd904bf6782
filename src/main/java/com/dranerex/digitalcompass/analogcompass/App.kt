/*
 * Koin starts once, in Application.onCreate, which runs before any activity, so every component
 * can resolve its dependencies from the first screen on.
 */
package com.dranerex.digitalcompass.analogcompass

import android.app.Application
import com.dranerex.digitalcompass.analogcompass.common.koin.KoinModuleList
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the app's context and the modules in KoinModuleList's order (utils, managers,
 * firebase, ads, viewModels).
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(KoinModuleList.modules)
        }
    }
}
