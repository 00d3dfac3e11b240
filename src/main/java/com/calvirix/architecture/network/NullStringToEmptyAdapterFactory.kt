/*
 * A Gson factory that answers only for String and leaves every other type to Gson's own adapters.
 * Registered in a Gson, it makes String fields read JSON null as "" and JSON booleans as "true" or
 * "false".
 */
package com.calvirix.architecture.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a JSON null into a String field as "" (absent fields stay as they are).
 */
class NullStringToEmptyAdapterFactory : TypeAdapterFactory {
    /**
     * The cast holds because the adapter is returned only when the raw type is String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
        if (type.rawType == String::class.java) StringAdapter as TypeAdapter<T> else null

    private object StringAdapter : TypeAdapter<String>() {
        override fun read(reader: JsonReader): String = when (reader.peek()) {
            JsonToken.NULL -> "".also { reader.nextNull() }
            // Numbers fall to nextString and are read as their text; an object or array there
            // throws.
            JsonToken.BOOLEAN -> reader.nextBoolean().toString()
            else -> reader.nextString()
        }

        override fun write(writer: JsonWriter, value: String?) {
            // A null String is written as JSON null.
            writer.value(value)
        }
    }
}
