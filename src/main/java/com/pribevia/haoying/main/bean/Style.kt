package com.pribevia.haoying.main.bean

import java.io.Serializable

/**
 * 风格
 */
data class Style(
    val style: String,
    val title: String
) : Serializable
