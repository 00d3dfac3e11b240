/*
 * Delegate that calls onDetach with the outgoing non-null value, then onAttach with the incoming
 * one, each time a different value is assigned.
 */
package com.calvirix.architecture.extens

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoBindProperty<T, V>(private val onAttach: ((T, V) -> Unit)? = null, private val onDetach: ((T, V) -> Unit)? = null) :
    ReadWriteProperty<T, V?> {

    var value: V? = null

    override fun getValue(thisRef: T, property: KProperty<*>): V? {
        return value
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: V?) {
        // Assigning an equal value returns early, so neither callback fires.
        if (this.value == value) return
        this.value?.let { onDetach?.invoke(thisRef, it) }
        this.value = value
        this.value?.let { onAttach?.invoke(thisRef, it) }
    }

}
