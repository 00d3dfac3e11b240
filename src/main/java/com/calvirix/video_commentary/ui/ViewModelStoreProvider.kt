/*
 * Supplies the activity's ViewModelStore on demand, reading it from the activity each time it is
 * invoked.
 */
package com.calvirix.video_commentary.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
