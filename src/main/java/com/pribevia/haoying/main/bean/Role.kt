/*
 * Holds a role linked by integer id and workId; its text fields default to empty strings and stay
 * mutable.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class Role(
    val id: Int,
    val workId: Int,
    var name: String = "",
    var aliasname1: String = "",
    var aliasname2: String = "",
    var detail: String = "",
    var sex: String = ""
) : Serializable
