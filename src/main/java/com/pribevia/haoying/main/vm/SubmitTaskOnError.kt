/*
 * Maps a failed task submission to one of two callbacks by its HttpException code: the message
 * goes to fail, and the risk ranges go to sensitiveWords. Other throwables and other codes are
 * ignored.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiTaskSensitiveWords
import com.pribevia.haoying.main.bean.RiskRange
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.common.bean.HttpException

internal class SubmitTaskOnError(private val fail: (String) -> Unit, private val sensitiveWords: (List<RiskRange>) -> Unit) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        if (t is HttpException) {
            val message = t.baseBean.message
            // A null message for these codes calls nothing.
            if ((t.baseBean.code == "10007" || t.baseBean.code == "10009") && message != null) {
                fail(message)
            }
            // The error data carries the ranges of the sensitive words that were found
            if (t.baseBean.code == "10010") {
                // The data is turned into a string and parsed again as AiTaskSensitiveWords.
                val data: AiTaskSensitiveWords = Gson().fromJson(
                    t.baseBean.data.toString(),
                    object : TypeToken<AiTaskSensitiveWords>() {}.type
                )

                data.riskRanges?.let {
                    sensitiveWords(it)
                }
            }

        }
    }
}
