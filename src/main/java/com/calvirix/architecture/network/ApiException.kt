/*
 * An IOException that carries a numeric code, which defaults to 400.
 */
package com.calvirix.architecture.network

import java.io.IOException

open class ApiException(
    message: String,
    val code: Int = 400
) : IOException(message)
