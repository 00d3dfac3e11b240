package com.calvirix.architecture.widget.multiplestatus

/** 状态中的提示视图
 */
interface IStatusHintView {
    /** 设置提示
     * @param msg 提示消息
     */
    fun setHint(msg: CharSequence?)
}
