/*
 * A no-argument click action that reports a positive confirmation to the callback, then dismisses
 * the dialog.
 */
package com.dranerex.digitalcompass.analogcompass.ui.dialogs

import android.app.Dialog
import callback.ResultCallback

private class ConfirmationConfirmAction(
    private val callback: ResultCallback,
    private val dialog: Dialog
) : Function0<Unit> {

    override fun invoke() {
        callback.onConfirmed(true)
        dialog.dismiss()
    }
}
