package com.calvirix.architecture.provider.center.kv

import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value stored as a string under the property's name, in its owner's group.
 */
open class KVStringProperty<T>(
    private val decode: (String?) -> T,
    private val encode: (T) -> String?
) : ReadWriteProperty<KVOwner, T> {
    override fun getValue(thisRef: KVOwner, property: KProperty<*>): T =
        decode(thisRef.kvProvider.getStringValue(property.name, null, thisRef.groupName))

    override fun setValue(thisRef: KVOwner, property: KProperty<*>, value: T) =
        thisRef.kvProvider.setStringValue(property.name, encode(value), thisRef.groupName)
}

fun kvString(default: String? = null) = KVStringProperty({ it ?: default }, { it })

fun kvBoolean(default: Boolean = false) =
    KVStringProperty({ it?.toBooleanStrictOrNull() ?: default }, { it.toString() })

fun kvLong(default: Long = 0L) = KVStringProperty({ it?.toLongOrNull() ?: default }, { it.toString() })

private val gson = Gson()

/**
 * An object of class [key] kept as JSON; null when absent or unreadable.
 */
class KVBeanProperty<T>(key: Class<T>) : KVStringProperty<T?>(
    { json -> json?.let { runCatching { gson.fromJson(it, key) }.getOrNull() } },
    { value -> value?.let { gson.toJson(it) } }
)
