/*
 * Groups roles under a type; each Role holds a RoleAction, and all three classes implement
 * Serializable, so the whole tree can be serialized together.
 */
package com.calvirix.panda_anim.bean

import java.io.Serializable
import java.util.ArrayList

data class ResponseRole(
    val type: String,
    val list: ArrayList<Role>,
) : Serializable {
    data class Role(
        val name: String,
        val cover: String,
        val type: String,
        val action: RoleAction,
    ) : Serializable

    data class RoleAction(
        val staticUuid: String,
        val movingUuid: String,
        val resource: String,
    ) : Serializable
}
