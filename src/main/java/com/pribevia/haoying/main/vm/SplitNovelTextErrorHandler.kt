/*
 * Turns a failed text-split request into one of two callbacks. Only an HttpException is inspected
 * and any other Throwable is ignored. Codes 10007 and 10009 pass the server message to fail, but
 * only when it is non-null. Code 10010 parses the data into flagged risk ranges for
 * sensitiveWords.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiTaskSensitiveWords
import com.pribevia.haoying.main.bean.RiskRange
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.common.bean.HttpException

/**
 * 分割文本
 */
class SplitNovelTextErrorHandler(
    private val fail: (text: String) -> Unit,
    private val sensitiveWords: (sensitiveWords: List<RiskRange>) -> Unit
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        if (error is HttpException) {
            //不允许出现的违规词汇
            val message = error.baseBean.message
            if (error.baseBean.code == "10007" || error.baseBean.code == "10009") {
                if (message != null) {
                    fail(message)
                }
            }
            if (error.baseBean.code == "10010") {
                // The data is turned back into text and parsed again; if that text is not valid
                // JSON, Gson throws out of invoke.
                val tempBean: AiTaskSensitiveWords = Gson().fromJson(
                    error.baseBean.data.toString(),
                    object : TypeToken<AiTaskSensitiveWords>() {
                    }.type
                )
                // Without riskRanges, neither callback runs for this code.
                tempBean.riskRanges?.let { list ->
                    sensitiveWords(list)
                }
            }
        }
    }
}
