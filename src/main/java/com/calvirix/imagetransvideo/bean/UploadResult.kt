/*
 * Serializable pairing of a stored object key and its URL.
 */
package com.calvirix.imagetransvideo.bean

import java.io.Serializable

data class UploadResult(val key:String,val url:String):Serializable
