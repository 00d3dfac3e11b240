/*
 * Shows a fixed short toast when a shot update fails; the error is ignored.
 */
package com.pribevia.haoying.main.ui.activity

import com.calvirix.common.tools.MyToast

internal object UpdateShotFailureToast : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        MyToast.showShort("镜头更新失败")
    }
}
