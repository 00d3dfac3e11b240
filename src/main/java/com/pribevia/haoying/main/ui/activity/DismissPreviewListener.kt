/*
 * Click handler that closes the given preview dialog, whichever view was clicked.
 */
package com.pribevia.haoying.main.ui.activity

import android.app.Dialog
import android.view.View

class DismissPreviewListener(
    private val previewDialog: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        previewDialog.dismiss()
    }
}
