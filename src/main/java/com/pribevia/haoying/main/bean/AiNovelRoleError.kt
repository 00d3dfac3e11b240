/*
 * Pairs a message with a title; both fields are mutable and non-null.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class AiNovelRoleError(

    var msg: String,
    var title: String

) : Serializable
