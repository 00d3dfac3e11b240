/*
 * Lazily returns the activity's viewModelStore, read each time the function object is invoked.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
