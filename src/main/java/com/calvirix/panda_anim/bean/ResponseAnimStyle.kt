/*
 * Value for one animation style; disable defaults to false when omitted.
 */
package com.calvirix.panda_anim.bean

data class ResponseAnimStyle(
    val name: String,
    val cover: String,
    val type: String,
    val disable:Boolean = false,
)
