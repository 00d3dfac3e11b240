/*
 * Holds one template tag as a Serializable value with a nullable title.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class AiDigitalHumanTemplateTag(
    val id: Int,
    val enable: Int,
    val orderIndex: Int,
    val title: String?
) : Serializable
