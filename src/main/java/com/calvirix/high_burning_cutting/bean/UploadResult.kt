/*
 * Pairs an upload's key with its url, and is Serializable for Java object serialization.
 */
package com.calvirix.high_burning_cutting.bean

import java.io.Serializable

data class UploadResult(val key: String, val url: String) : Serializable
