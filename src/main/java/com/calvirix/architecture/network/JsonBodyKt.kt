/*
 * Wraps any object as a JsonBody, using Gson's tree conversion of it.
 */
@file:JvmName("JsonBodyKt")

package com.calvirix.architecture.network

fun Any.toJsonBody(): JsonBody {
    val json = JsonBody()
    json.setParam(this)
    return json
}
