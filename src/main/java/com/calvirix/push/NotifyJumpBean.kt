/*
 * An immutable pair of a route string and a type string, compared by value.
 */
package com.calvirix.push

data class NotifyJumpBean(
    val route: String,
    val type: String,
)
