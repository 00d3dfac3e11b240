/*
 * Pairs a task number with a record id as a serializable value.
 */
package com.calvirix.video_commentary.bean

import java.io.Serializable

data class AiTaskResult(val taskId:Int,val id: Int): Serializable
