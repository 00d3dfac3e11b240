package com.calvirix.architecture.base

/**
 * One-shot payload carried by LiveData: [contentIfNotHandled] hands the content out once, so an
 * observer that re-subscribes (e.g. after a configuration change) does not see it again.
 */
open class VMEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}

fun <T> event(value: T): VMEvent<T> = VMEvent(value)

@JvmName("toEvent")
fun <T> T.event(): VMEvent<T> = VMEvent(this)

fun emptyEvent(): VMEvent<Unit> = VMEvent(Unit)
