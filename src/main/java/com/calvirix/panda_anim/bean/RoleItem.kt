/*
 * Immutable role entry: moving and static ids, resource zip, cover and type.
 */
package com.calvirix.panda_anim.bean

data class RoleItem(
    val movingId: String,
    val staticId: String,
    val resourceZip: String,
    val cover: String,
    val roleType: String
)
