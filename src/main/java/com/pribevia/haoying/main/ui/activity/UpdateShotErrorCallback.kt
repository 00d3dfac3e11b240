/*
 * Shows a failure toast for a shot field update and ignores the error. VOICE_PROMPT gets the
 * narration message, and every other field gets the video-prompt message.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.OneClickShotTextField
import com.blankj.utilcode.util.ToastUtils

private class UpdateShotErrorCallback(
    private val editedField: OneClickShotTextField
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ToastUtils.showShort(
            if (editedField == OneClickShotTextField.VOICE_PROMPT) {
                "口播文案更新失败"
            } else {
                "视频提示词更新失败"
            }
        )
    }
}
