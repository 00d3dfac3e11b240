/*
 * Shows DialogFragments through fragment transactions that use the bottom slide-in and slide-out
 * animations. Each dialog is tagged with its class's simple name. commitAllowingStateLoss lets the
 * commit go through even after state is saved. showDialogWithNotExist checks that tag first, so
 * only one dialog per class is added.
 */
package com.calvirix.common.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.calvirix.common.R

fun DialogFragment.reShowDialog() {
    // This check is needed because parentFragmentManager throws when the dialog is not attached to
    // a fragment manager.
    if (isAdded) {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.common_anim_translate_bottom_in, R.anim.common_anim_translate_bottom_out)
            .hide(this) //  hide 再 show 讓Dialog動畫重撥 永遠往下滑
            .commitAllowingStateLoss()
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.common_anim_translate_bottom_in, R.anim.common_anim_translate_bottom_out)
            .show(this) //  hide 再 show 讓Dialog動畫重撥 永遠往下滑
            .commitAllowingStateLoss()
    }
}

fun <T : DialogFragment> FragmentManager.showDialog(dialog: T) {
    this.beginTransaction()
        .setCustomAnimations(R.anim.common_anim_translate_bottom_in, R.anim.common_anim_translate_bottom_out)
        .add(dialog, dialog::class.java.simpleName)
        .commitAllowingStateLoss()
}

inline fun <reified T : DialogFragment> FragmentManager.showDialogWithNotExist(dialog: T, onClash: (T) -> Unit = {}) {
    val clashFragment = findFragmentByTag(dialog::class.java.simpleName)
    // A fragment of type T already under that tag goes to onClash instead of being added again.
    // With the default lambda, the call then does nothing.
    if (clashFragment != null && clashFragment is T) {
        onClash(clashFragment)
        return
    }
    this.beginTransaction()
        .setCustomAnimations(R.anim.common_anim_translate_bottom_in, R.anim.common_anim_translate_bottom_out)
        .add(dialog, dialog::class.java.simpleName)
        .commitAllowingStateLoss()
}
