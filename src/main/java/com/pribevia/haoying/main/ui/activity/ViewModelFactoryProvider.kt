/*
 * Lazily supplies a ViewModel factory by reading the activity's defaultViewModelProviderFactory at
 * call time rather than at construction.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
