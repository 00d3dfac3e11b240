/*
 * Paged response that holds page index, page size and total pages, with its items nested in a
 * DataList.
 */
package com.calvirix.common.bean

data class BasePageBean<T>(
    val code: String = "",
    val page_index: Int=0,
    val page_size: Int=0,
    val size: String = "",
    val status: String = "",
    val total_page: Int=0,
    val version: Int=0,
    var data: DataList<T>? = null
)
