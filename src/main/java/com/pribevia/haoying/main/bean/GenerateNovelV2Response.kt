/*
 * Pairs a boolean result with a message, which stays reassignable after construction.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class GenerateNovelV2Response(
    val result: Boolean,
    var msg: String) : Serializable
