/*
 * An uploaded file's key paired with its URL.
 */
package com.calvirix.transfer_file

import java.io.Serializable

data class UploadResult(val key:String, val url:String):Serializable
