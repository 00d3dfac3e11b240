/*
 * Provides fixed option lists for the duplication pickers. There are ten single-choice items with
 * numeric ids 1 to 10 and eight multi-choice items that all start unselected.
 */
package com.calvirix.video_recreation.bean

object Constant {

    val duplicationSingleItems = arrayListOf(
        SingleOptionItem(1, "扫光"),
        SingleOptionItem(2, "泛光开幕"),
        SingleOptionItem(3, "下降开幕"),
        SingleOptionItem(4, "书单模式"),
        SingleOptionItem(5, "溶图模式"),
        SingleOptionItem(6, "横板视频三屏"),
        SingleOptionItem(7, "好物"),
        SingleOptionItem(8, "影视"),
        SingleOptionItem(9, "短剧"),
        SingleOptionItem(10, "探店")
    )

    /**
     * These items are mutable, so an adapter given this list itself writes selections into the
     * shared objects.
     */
    val duplicationMultiItems = arrayListOf(
        MultiTextSelectorItem("修改MD5"),
        MultiTextSelectorItem("智能抽帧"),
        MultiTextSelectorItem("智能调色"),
        MultiTextSelectorItem("画面锐化"),
        MultiTextSelectorItem("掐头去尾"),
        MultiTextSelectorItem("随机加速"),
        MultiTextSelectorItem("随机镜像"),
        MultiTextSelectorItem("随机移动"),
    )

}
