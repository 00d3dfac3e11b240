package com.calvirix.architecture.widget.multiplestatus

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Adds per-status view registration and LiveData observation to the status property.
 */
interface IMultipleStatusLayout : IMultipleStatusView {
    /** 根据状态获取视图
     * @param status [IMultipleStatusView.Status]
     * @return 如果状态对应视图未注册则返回null
     */
    fun getViewByStatus(status: IMultipleStatusView.Status): View?

    /** 注册状态视图
     * @param status [IMultipleStatusView.Status]
     * @param view 需要绑定的view
     */
    fun setViews(status: IMultipleStatusView.Status, view: View)

    /** 观察 [data] 视图状态变化
     * @param lifecycleOwner 生命周期
     * @param data 属性
     */
    fun <T> observerData(lifecycleOwner: LifecycleOwner, data: LiveData<T>)
}
