/*
 * Debounces view taps by remembering, for each call to clicks, when the last accepted tap
 * happened.
 */
package extensions

import android.os.SystemClock
import android.view.View

/** Taps closer together than this on the same view count as one. */
const val CLICK_INTERVAL_MS = 800L

/**
 * Sets a click listener that runs action at most once per CLICK_INTERVAL_MS: a second tap within
 * the interval after an accepted tap is dropped.
 */
fun View.clicks(action: () -> Unit) {
    // Lives in this call's closure, so each view keeps its own timer.
    var lastClick: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        // Uses the monotonic elapsedRealtime clock. With taps at 0, 500 and 900 ms, the tap at 500
        // is dropped and the one at 900 runs (900 - 0 >= 800), because dropped taps leave
        // lastClick unchanged.
        if (last == null || now - last >= CLICK_INTERVAL_MS) {
            lastClick = now
            action()
        }
    }
}
