/*
 * Shows a fixed short toast when image generation fails, without using the error.
 */
package com.pribevia.haoying.main.ui.activity

import com.calvirix.common.tools.MyToast

internal object GenerateImagesFailureToast : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        MyToast.showShort("生成图片失败，请稍后重试")
    }
}
