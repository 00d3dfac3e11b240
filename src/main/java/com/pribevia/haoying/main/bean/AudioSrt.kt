/*
 * Holds a content string and an audio path that may be null.
 */
package com.pribevia.haoying.main.bean

data class AudioSrt( val content: String, val audioPath: String?)
