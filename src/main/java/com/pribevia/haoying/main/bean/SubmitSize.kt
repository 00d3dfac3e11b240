/*
 * Mutable width and height pair; both values can be reassigned after construction.
 */
package com.pribevia.haoying.main.bean

data class SubmitSize(
    var width: Int,
    var height: Int
)
