/*
 * Shows a fixed short toast when removing a shot fails; the error is unused.
 */
package com.pribevia.haoying.main.ui.activity

import com.calvirix.common.tools.MyToast

internal object RemoveShotFailureToast : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        MyToast.showShort("删除镜头失败")
    }
}
