/*
 * Acts as an error callback that, for any Throwable, shows one fixed short toast and then drops
 * the error without logging or rethrowing it.
 */
package com.pribevia.haoying.main.ui.activity

import com.calvirix.common.tools.MyToast

private object AiDramaStylesErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        MyToast.showShort("获取漫剧风格失败，请稍后重试")
    }
}
