/*
 * Fetches random text and passes it to success; a failed response toasts its message, and null
 * data calls nothing.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.net.AIApi
import com.blankj.utilcode.util.ToastUtils

/**
 * 随机文稿接口
 */
internal suspend fun AIApi.getRandom(success: (String) -> Unit) {
    val bean = getAiPicRandom()
    if (bean.isSucess()) {
        bean.data?.run {
            success(data)
        }
    } else {
        ToastUtils.showShort(bean.msg)
    }
}
