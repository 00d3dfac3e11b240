/*
 * Live room entry whose fields are all nullable strings that default to empty.
 */
package com.pribevia.haoying.main.bean

data class LiveRoomBean(
    val desc: String? = "",
    val id: String? = "",
    val img_url: String? = "",
    val link: String? = "",
    val name: String? = "",
    val oid: String? = "",
    val order_num: String? = ""
)
