/*
 * Holds one page's items with totalCount and pageNum; the list may be null.
 */
package com.calvirix.video_commentary.bean

import java.util.ArrayList

data class PageListBean<T>(
    var list: ArrayList<T>?,
    var totalCount: Int,
    var pageNum: Int
)
