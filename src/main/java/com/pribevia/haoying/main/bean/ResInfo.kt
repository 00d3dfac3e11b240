/*
 * Immutable Serializable record carrying a job list, message id, selected index and small URL.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class ResInfo(

    val joblist: List<String>,
    val msgid: String,
    val selectIndex: Int,
    val smallurl: String

):Serializable
