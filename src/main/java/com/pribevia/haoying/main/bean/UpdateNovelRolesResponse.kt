/*
 * Serializable result that lists the prompt roles tied to one segment id.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable
import java.util.ArrayList

data class UpdateNovelRolesResponse(
    val segmentId: Int,
    val roles: ArrayList<AiNovelV2PromotRole>
) : Serializable
