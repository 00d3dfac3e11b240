/*
 * Describes one role tied to a user, work and segment, with its name and details.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

/**
 * sex defaults to empty when it is not supplied.
 */
data class AiNovelV2PromotRole(
    var id: Int,
    var userId: String,
    var workId: Int,
    var segmentId: Int,
    var name: String,
    var detail: String,
    var enDetail: String,
    var sex: String = ""
) : Serializable
