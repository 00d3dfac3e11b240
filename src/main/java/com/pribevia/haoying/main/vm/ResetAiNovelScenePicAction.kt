/*
 * Asks the AI API to regenerate one task's scene picture. On success it hands the result to the
 * success callback; on failure it shows the server message.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiTaskResult
import com.pribevia.haoying.main.net.AIApi
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.network.JsonBody

class ResetAiNovelScenePicAction(
    private val taskId: Int,
    private val chinesePrompt: String?,
    private val sucess: (AiTaskResult) -> Unit
) {
    suspend operator fun invoke(api: AIApi) {

        val body = JsonBody().apply {
            putParam("id", taskId)
            // A null or empty prompt leaves the key out of the body entirely.
            if (!chinesePrompt.isNullOrEmpty()) {
                putParam("chinesePrompt", chinesePrompt)
            }
        }

        val bean = api.resetAiNovelScenePic(body)

        if (bean.isSucess()) {
            bean.data?.let(sucess)
        } else {
            ToastUtils.showShort(bean.msg)
        }


    }
}
