/*
 * Wraps a single mutable integer workId, with equality and copy supplied by the data class.
 */
package com.pribevia.haoying.main.bean

data class CreateNovelTaskResponse(
    var workId: Int
)
