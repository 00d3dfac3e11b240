/*
 * Sends the user's text as a JSON body under the key text; on success it passes the returned
 * string to success, and otherwise it toasts the response message.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.net.AIApi
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.network.JsonBody

/**
 * 文本生成文稿接口
 */
internal suspend fun AIApi.getAIWrite(
    userTxt: String,
    success: (String) -> Unit,
) {
    val body = JsonBody()
    body.putParam("text", userTxt)
    val bean = getAiPicAiExt(body)
    if (bean.isSucess()) {
        bean.data?.run {
            success(data)
        }
    } else {
        ToastUtils.showShort(bean.msg)
    }
}
