/*
 * One page of items with a total count and a page number; list may be null.
 */
package com.calvirix.common.bean

import java.util.ArrayList

data class DataList<T>(
    val totalCount: Int = 0,
    val pageNum: Int = 0,
    var list: ArrayList<T>? = null
)
