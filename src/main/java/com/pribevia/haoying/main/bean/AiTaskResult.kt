/*
 * Serializable pair of integer identifiers, taskId and id, compared by value.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class AiTaskResult(
    val taskId: Int,
     val id: Int
): Serializable
