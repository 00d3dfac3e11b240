/*
 * Shows one fixed short toast when no image or video can be saved.
 */
package com.pribevia.haoying.main.ui.activity

import com.blankj.utilcode.util.ToastUtils

/** 当没有任何可保存的图片/视频时弹出提示 */
fun showNoSaveableMediaToast() {
    ToastUtils.showShort("暂无可保存的图片或视频")
}
