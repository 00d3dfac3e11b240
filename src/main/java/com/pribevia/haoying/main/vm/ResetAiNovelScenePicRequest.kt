/*
 * Asks the server to regenerate a novel scene's picture for a task id, sending the Chinese prompt
 * only when it is non-empty. It then passes the result to the callback, or toasts the server's
 * message.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiTaskResult
import com.pribevia.haoying.main.net.AIApi
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.network.JsonBody

/**
 * 重新生成图片
 */
internal suspend fun AIApi.resetAiNovelScenePicRequest(
    taskId: Int,
    chinesePrompt: String?,
    sucess: (AiTaskResult) -> Unit
) {
    val body = JsonBody().apply {
        putParam("id", taskId)
        //prompt
        if (!chinesePrompt.isNullOrEmpty()) {
            putParam("chinesePrompt", chinesePrompt)
        }
    }

    val bean = resetAiNovelScenePic(body)
    // On failure the callback is never invoked; only the message is shown.
    if (bean.isSucess()) {
        // A successful reply with null data calls nothing.
        bean.data?.let(sucess)
    } else {
        ToastUtils.showShort(bean.msg)
    }
}
