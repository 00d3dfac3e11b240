/*
 * Holds one page of items with the total count and the page number.
 */
package com.calvirix.voice_actor_selector

import java.util.ArrayList

data class PageBean<T>(
    var list: ArrayList<T>?,//数据列表
    var totalCount: Int, //总条数
    var pageNum: Int, //页码
)
