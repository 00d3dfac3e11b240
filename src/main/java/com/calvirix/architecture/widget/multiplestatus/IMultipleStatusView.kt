package com.calvirix.architecture.widget.multiplestatus

/** 接口 */
interface IMultipleStatusView {
    /** 视图状态 */
    enum class Status {
        /** 初始化 */
        Init,

        /** 加载 */
        Loading,

        /** 空视图 */
        Empty,

        /** 错误视图 */
        Error,

        /** 内容 */
        Content
    }

    /**
     * Current display state, one of the Status values.
     */
    var status: Status
}
