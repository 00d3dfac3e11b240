/*
 * An OkHttp JSON request body backed by a Gson tree that starts as an empty object. setParam
 * replaces the whole tree, and putParam adds fields to it. The body is serialized again from
 * toString each time it is written or measured.
 */
package com.calvirix.architecture.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class JsonBody : RequestBody() {
    
    private val gson = Gson()

    private var jsonElement: JsonElement = JsonObject()

    fun setParam(param: Any): JsonBody {
        jsonElement = gson.toJsonTree(param)
        return this
    }

    fun putParam(name: String?, value: Any?): JsonBody {
        val element = gson.toJsonTree(value)
        // If setParam turned the tree into a non-object, such as a list, adding a key fails here.
        if (!jsonElement.isJsonObject) {
            throw IllegalArgumentException("不允许在Array里添加键值对")
        }
        val jsonObject = (jsonElement as JsonObject)
        jsonObject.add(name, element)
        return this
    }

    override fun contentType(): MediaType? {
        return "application/json;charset=utf-8".toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        // Kotlin's toByteArray encodes as UTF-8, which matches the charset declared in
        // contentType.
        val requestBody = toString().toByteArray()
        sink.write(requestBody)
    }

    override fun contentLength(): Long {
        // This counts encoded bytes, not characters, so it matches exactly what writeTo sends.
        return toString().toByteArray().size.toLong()
    }

    override fun toString(): String {
        return jsonElement.toString()
    }
}
