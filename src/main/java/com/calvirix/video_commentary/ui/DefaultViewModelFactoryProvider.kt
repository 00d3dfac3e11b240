/*
 * Supplies the activity's default ViewModel factory on demand, reading it from the activity each
 * time it is invoked.
 */
package com.calvirix.video_commentary.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
