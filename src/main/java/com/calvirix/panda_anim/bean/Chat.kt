package com.calvirix.panda_anim.bean

// 一句对白
data class Chat(
    // 开始时间
    val begin: Long,
    // 结束时间
    val end: Long,
    // 角色id
    var roleId: String,
    // 文本
    var text: String,
    // 角色参数
    val roleType: String,
    val movingId: String,
    val staticId: String,
    val assetDir: String,
)
