/*
 * Serializable payload that pairs a work and a user with their role list.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable
import java.util.ArrayList

data class UpdateNovelRolesRequest (
    var workId :Int,
    var userId: String,
    var roles :ArrayList<AiNovelV2RoleBean>

): Serializable
