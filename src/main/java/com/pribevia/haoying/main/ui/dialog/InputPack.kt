/*
 * Serializable settings for InputEditDialog: maxLength 0 means no limit, and a blank
 * maxLengthError means a hard input filter.
 */
package com.pribevia.haoying.main.ui.dialog

import java.io.Serializable

data class InputPack(   val title: String,
                        val content:String,
                        val  oldValue:String,
                        val maxLength: Int = 0,
                        val maxLengthError: String = "",
                        val showCharCount: Boolean = false):Serializable
