/*
 * Wraps a mutable list of AiNovelRoleError entries in one serializable object.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class AiNovelRoleErrorResponse(

    var errorList: ArrayList<AiNovelRoleError>
) : Serializable
