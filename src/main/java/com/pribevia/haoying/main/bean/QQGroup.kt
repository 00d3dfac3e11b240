/*
 * Immutable value record pairing a qq string with two key strings.
 */
package com.pribevia.haoying.main.bean

data class QQGroup(
    val qq: String,
    val key: String,
    val androidKey: String

)
