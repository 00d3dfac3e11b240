/*
 * Immutable value holder wrapping one non-null String id and nothing else.
 */
package com.pribevia.haoying.main.bean

data class ResponseBackendTaskSubmit(
    val id: String
)
