/*
 * Generic wrapper for one page of results: a nullable item list, the overall total and the page
 * number.
 */
package com.pribevia.haoying.main.bean

data class PageListBean<T>(
    /**
     * 当前页列表
     */
    var list: ArrayList<T>?,

    /**
     * 总数量
     */
    var totalCount: Int,

    /**
     * 当前页数
     */
    var pageNum: Int
)
