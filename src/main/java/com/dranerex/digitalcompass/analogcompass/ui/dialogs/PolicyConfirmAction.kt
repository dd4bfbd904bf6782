/*
 * A no-argument action for a bottom-sheet dialog that closes the sheet first and only then reports
 * a positive confirmation to the callback.
 */
package com.dranerex.digitalcompass.analogcompass.ui.dialogs

import com.google.android.material.bottomsheet.BottomSheetDialog
import callback.ResultCallback

private class PolicyConfirmAction(
    private val dialog: BottomSheetDialog,
    private val callback: ResultCallback
) : Function0<Unit> {

    override fun invoke() {
        dialog.dismiss()
        callback.onConfirmed(true)
    }
}
