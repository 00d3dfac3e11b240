/*
 * Serializable value holder whose joblist, msgid, selectIndex and smallurl fields are all
 * non-null.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

data class ResInfo(val joblist: List<String>, val msgid: String, val selectIndex: Int,val smallurl: String):Serializable
