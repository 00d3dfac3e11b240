/*
 * Callback interface that passes one item of type T together with a value of type V.
 */
package com.calvirix.editor.thread

interface SingleCallback<T, V> {
    fun onSingleCallback(baseMedia: T, value: V)
}
