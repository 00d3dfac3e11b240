/*
 * Routes errors from a task submission to callbacks by the HttpException code. Codes 10007 and
 * 10009 send the message to fail, 10010 sends the flagged word ranges to sensitiveWords, and
 * anything else is dropped.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiTaskSensitiveWords
import com.pribevia.haoying.main.bean.RiskRange
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.common.bean.HttpException

class SubmitTaskErrorHandler(
    private val fail: ((String) -> Unit),
    private val sensitiveWords: ((List<RiskRange>) -> Unit)
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (throwable is HttpException) {
            val msg = throwable.baseBean.message

            // A null message means fail is not called.
            if ("10007" == throwable.baseBean.code || "10009" == throwable.baseBean.code) {
                msg?.let {
                    fail(it)
                }
            }

            // Code 10010 carries the ranges of the flagged words in its data
            if ("10010" == throwable.baseBean.code) {

                // The data is turned into text with toString and parsed from that text; when
                // riskRanges is null, sensitiveWords is not called.
                val sensitiveWordsResult =
                    Gson().fromJson<AiTaskSensitiveWords>(
                        throwable.baseBean.data.toString(),
                        object :
                            TypeToken<AiTaskSensitiveWords>() {}.type
                    )
                sensitiveWordsResult.riskRanges?.let {
                    sensitiveWords(it)
                }


            }

        }
    }
}
