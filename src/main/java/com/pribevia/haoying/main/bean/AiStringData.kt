/*
 * Wrapper that holds a single non-null string in its data property.
 */
package com.pribevia.haoying.main.bean

data class AiStringData(
    val data: String
)
