/*
 * Passes a VMEvent's content to the callback only when contentIfNotHandled yields non-null,
 * ignoring null events.
 */
package com.calvirix.architecture.base

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit,
) : Observer<VMEvent<out T>> {
    override fun onChanged(it: VMEvent<out T>?) {
        it?.contentIfNotHandled?.let {
            onEventUnhandledContent(it)
        }
    }
}
