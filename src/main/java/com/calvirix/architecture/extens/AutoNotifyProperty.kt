/*
 * Delegate that stores a value and reports each assignment to onNotify with the property's name,
 * skipping equal values unless canNotifySameValue is true.
 */
package com.calvirix.architecture.extens

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoNotifyProperty<T, V>(
    private var value: V,
    private val canNotifySameValue: Boolean = false,
    private val onNotify: ((T, String, value: V) -> Unit)? = null
) : ReadWriteProperty<T, V> {

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        if (!canNotifySameValue && this.value == value) return
        this.value = value
        // Runs after the store, so reading the property inside the callback gives the new value.
        onNotify?.invoke(thisRef, property.name, value)
    }

}
