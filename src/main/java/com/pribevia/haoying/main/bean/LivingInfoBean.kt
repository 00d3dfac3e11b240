/*
 * Live status of a profile and room, with nullable fields that default to false or empty.
 */
package com.pribevia.haoying.main.bean

data class LivingInfoBean(
    val isLiving: Boolean? = false,
    val profileId: String? = "",
    val roomId: String? = ""
)
