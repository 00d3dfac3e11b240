/*
 * Holds one text segment with an optional description and a flag for showing it.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class AiNovelV2ItemBean(
    var segment: String,
    var description: String = "",
    var showDescription: Boolean = false
) : Serializable
