/*
 * Shows a fixed short toast when adding a shot fails; the error's details are ignored.
 */
package com.pribevia.haoying.main.ui.activity

import com.calvirix.common.tools.MyToast

internal object AddShotFailureToast : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        MyToast.showShort("新增镜头失败")
    }
}
