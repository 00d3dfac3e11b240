/*
 * Serializable role for one segment of a work; id defaults to 0 and sex to an empty string.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class UpdateSegmentRoleBean (
    var id: Int = 0,
    var workId :Int,
    var segmentId:Int,
    var userId: String,
    var name: String,
    var detail: String,
    var sex :String = "",
): Serializable
