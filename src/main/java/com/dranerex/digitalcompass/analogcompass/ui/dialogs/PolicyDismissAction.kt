/*
 * A no-argument action that closes the bottom-sheet dialog and passes no result on, leaving the
 * outcome unreported.
 */
package com.dranerex.digitalcompass.analogcompass.ui.dialogs

import com.google.android.material.bottomsheet.BottomSheetDialog
import callback.ResultCallback

private class PolicyDismissAction(
    private val dialog: BottomSheetDialog,
    private val callback: ResultCallback
) : Function0<Unit> {

    override fun invoke() {
        dialog.dismiss()
    }
}
