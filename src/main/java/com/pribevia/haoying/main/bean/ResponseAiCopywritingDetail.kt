/*
 * Holds one copywriting record; every field defaults to empty, zero or null, so it can be built
 * without arguments.
 */
package com.pribevia.haoying.main.bean

data class ResponseAiCopywritingDetail(
    val id: String = "",
    val seqNo: String? = null,
    val userId: Int = 0,
    val scene: String = "",
    val input: String = "",
    val output: String = "",
    val status: Int = 0,
    val success: Int = 0,
    val errorCode: String? = null,
    val gmtCreate: Long = 0,
    val extraInfo: String = ""
)
