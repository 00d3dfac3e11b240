/*
 * Wraps one required string id that has no default value.
 */
package com.pribevia.haoying.main.bean

data class ResponseAiCopywritingTask(val id: String)
