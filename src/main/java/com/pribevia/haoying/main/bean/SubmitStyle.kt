/*
 * Mutable pair of a style string and its title, both reassignable.
 */
package com.pribevia.haoying.main.bean

data class SubmitStyle(
    var style: String,
    var title: String
)
