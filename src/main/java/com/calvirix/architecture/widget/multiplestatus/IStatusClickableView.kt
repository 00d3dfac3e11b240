package com.calvirix.architecture.widget.multiplestatus

import android.view.View

/** 可点击的视图状态
 */
interface IStatusClickableView {
    /** 设置点击事件
     * @param onClick 点击事件
     */
    fun setOnClickListener(onClick: ((View) -> Unit)?)
}
