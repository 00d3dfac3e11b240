package com.calvirix.architecture.widget.multiplestatus

import android.graphics.drawable.Drawable

/** 状态中带有Drawable的视图
 */
interface IStatusDrawableView {
    /** 设置Drawable
     * @param drawable drawable对象
     */
    fun setDrawable(drawable: Drawable?)
}
