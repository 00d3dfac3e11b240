/*
 * A generic page of results; list is mutable and may be null.
 */
package com.calvirix.digital_human.bean

import java.util.ArrayList

data class PageBean<T>(
    var list: ArrayList<T>?,
    var totalCount:Int,
    var pageNum:Int
)
