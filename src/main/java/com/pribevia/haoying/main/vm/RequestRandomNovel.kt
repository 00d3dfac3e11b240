/*
 * Fetches the first page of 20 home works and hands one randomly chosen entry to the callback, or
 * null when the list is empty.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.net.AIApi

import kotlin.random.Random

suspend fun requestRandomNovel(
    api: AIApi,
    success: (AiTaskDetail?) -> Unit
) {
    val bean = api.getAiNovelHomeWorkList(
        1,
        20
    )
    val list = bean.data?.list
    // When the response has no list at all, the callback never runs.
    list?.let {
        val index = if (it.isEmpty()) {
            -1
        } else {
            // For example, 5 items give an index from 0 to 4.
            Random.nextInt(it.size)
        }
        if (index < 0) {
            success.invoke(null)
        } else {
            success.invoke(list[index])
        }
    }
}
