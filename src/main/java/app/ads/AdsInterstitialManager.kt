package app.ads

/**
 * Bound as a Koin factory (KoinModules.kt); no caller uses any member yet.
 */
class AdsInterstitialManager
