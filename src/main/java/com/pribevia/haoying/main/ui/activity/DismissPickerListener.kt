/*
 * Click handler that closes the bottom sheet it was built with, whichever view was clicked.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissPickerListener(
    private val dialog: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
