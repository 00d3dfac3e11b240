/*
 * Pairs cover and video strings; Serializable permits standard Java object serialization.
 */
package com.calvirix.digital_human.bean

import java.io.Serializable

data class ResponseRoleItem(
    val cover: String,
    val video: String
) : Serializable
