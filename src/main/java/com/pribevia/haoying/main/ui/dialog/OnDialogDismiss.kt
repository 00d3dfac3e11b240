/*
 * Declares a listener whose single onDismiss method takes no arguments and returns nothing.
 */
package com.pribevia.haoying.main.ui.dialog

interface OnDialogDismiss {
    fun onDismiss()
}
