/*
 * Pairs an integer id with prompt text; both properties are reassignable.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class GenerateNovelV2Promot(
    var id: Int,
    var prompt: String
) : Serializable
