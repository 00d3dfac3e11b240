/*
 * Nullable string fields describing a submitted task's id, wait figures and handling status.
 */
package com.pribevia.haoying.main.bean

data class SubmitResponse(
    val taskId: String?,
    val waitTime: String?,
    val wait_num: String?,
    val taskHandleMessage: String?,
    val taskHandleStatus: String?,
    val taskHandleTarget: String?
)
