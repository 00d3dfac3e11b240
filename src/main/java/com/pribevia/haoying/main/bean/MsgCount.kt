/*
 * Pairs a message type with its count, both kept as strings.
 */
package com.pribevia.haoying.main.bean

data class MsgCount(val count: String, val msg_type: String)
