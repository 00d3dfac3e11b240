/*
 * Runs the high-burning page request against a new list and returns whatever suspendAIApi yields,
 * not that list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseTaskHistory
import com.pribevia.haoying.main.net.suspendAIApi

suspend fun highBurningDataLoader(index: Int, size: Int) =ArrayList<ResponseTaskHistory>().let {
    suspendAIApi { highBurningPageRequest(this, index, size, it) }
}
