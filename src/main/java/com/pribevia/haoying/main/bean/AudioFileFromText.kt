/*
 * Immutable value holding a text, a file path and an md5 string, compared by value.
 */
package com.pribevia.haoying.main.bean

data class AudioFileFromText( val text: String, val path: String, val md5: String )
