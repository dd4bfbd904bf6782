/*
 * Runnable that drives FragmentEntranceStart's wait before moving on, with kind choosing the
 * behaviour. Kind 1 updates the fragment's retryCount and canMoveNext and posts follow-up work on
 * the fragment's handler: moveNext once canMoveNext is set, otherwise moveNextRunnable a second
 * later.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.entrance;

import android.os.Handler;
import android.util.Log;

import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral;

/**
 * Runnable bound to a FragmentEntranceStart. Only kind 1 does any work, polling canMoveNext. Kinds
 * 0, 2, 3 and 4 do nothing.
 */
public final class DelayedTask implements Runnable {
    /**
     * Any value other than 0 to 3 reaches the default branch.
     */
    public final int kind;
    public final FragmentEntranceStart fragment;

    public DelayedTask(FragmentEntranceStart fragmentEntranceStart, int kind) {
        this.kind = kind;
        this.fragment = fragmentEntranceStart;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        FragmentEntranceStart fragmentEntranceStart = this.fragment;
        switch (kind) {
            case 0:
                return;
            case 1: {
                // The counter lives on the fragment, so the count carries over from one run to the
                // next.
                int retryCount = fragmentEntranceStart.retryCount;
                Handler handler = fragmentEntranceStart.handler;
                // keeps polling once a second for up to 15 attempts
                if (retryCount < 15) {
                    try {
                        // Counted before the check. Example: starting at 0, the fifteenth run
                        // raises it to 15, and the sixteenth run takes the give-up path below.
                        fragmentEntranceStart.retryCount = retryCount + 1;
                        if (fragmentEntranceStart.canMoveNext) {
                            handler.removeCallbacks(new DelayedTask(fragmentEntranceStart, 2));
                            if (fragmentEntranceStart.isAdded()) {
                                // moveNext is posted 500 ms later, and only while the fragment is
                                // added; otherwise nothing is posted and the chain stops.
                                handler.postDelayed(fragmentEntranceStart::moveNext, 500L);
                                return;
                            }
                            return;
                        }
                        handler.removeCallbacks(new DelayedTask(fragmentEntranceStart, 3));
                        // Not ready yet, so moveNextRunnable is posted to run one second later.
                        handler.postDelayed(fragmentEntranceStart.moveNextRunnable, 1000L);
                        return;
                    } catch (Exception e) {
                        // An error ends this run without posting anything further; a null message
                        // is logged as "null".
                        Log.e("AdsInformation", String.valueOf(e.getMessage()));
                        return;
                    }
                }
                // After 15 counted tries the wait ends: canMoveNext is forced true and moveNext is
                // posted the same way as in the ready case.
                fragmentEntranceStart.canMoveNext = true;
                handler.removeCallbacks(new DelayedTask(fragmentEntranceStart, 4));
                if (fragmentEntranceStart.isAdded()) {
                    handler.postDelayed(fragmentEntranceStart::moveNext, 500L);
                    return;
                }
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
