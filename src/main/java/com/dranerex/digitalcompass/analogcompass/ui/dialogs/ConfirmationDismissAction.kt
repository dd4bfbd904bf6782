/*
 * A no-argument dismiss action: invoking it closes the given dialog and passes no result on.
 */
package com.dranerex.digitalcompass.analogcompass.ui.dialogs

import android.app.Dialog
import callback.ResultCallback

private class ConfirmationDismissAction(
    private val callback: ResultCallback,
    private val dialog: Dialog
) : Function0<Unit> {

    override fun invoke() {
        dialog.dismiss()
    }
}
