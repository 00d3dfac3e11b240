/*
 * Serializable setting that pairs a non-null AiSize with an optional caption flag.
 */
package com.pribevia.haoying.main.bean

import com.pribevia.haoying.main.utils.AiSize
import java.io.Serializable

data class DeCompressVideoSetting(
    val size: AiSize,
    val showCaption: Boolean?
) : Serializable
