/*
 * A process-wide slot that holds a nullable listener taking one String.
 */
package com.calvirix.push

object PushNotifyCallback {
    /**
     * Stays null until something assigns it, so callers must check for null before invoking it.
     */
    var notifyMessageOpened: ((String) -> Unit)? = null
}
