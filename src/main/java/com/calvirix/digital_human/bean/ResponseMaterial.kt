/*
 * Groups a list of link strings under one tag value.
 */
package com.calvirix.digital_human.bean

data class ResponseMaterial(
    val tag: String,
    val links: ArrayList<String>
)
