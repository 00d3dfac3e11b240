/*
 * Data class holding four role strings, compared by value through generated equals.
 */
package com.calvirix.panda_anim.bean

data class DefaultRole(
    val staticId:String,
    val movingId:String,
    val cover:String,
    val roleType:String
)
