/*
 * Wraps a single integer total count in a data class.
 */
package com.pribevia.haoying.main.bean

data class TaskCount (
    val total:Int
)
