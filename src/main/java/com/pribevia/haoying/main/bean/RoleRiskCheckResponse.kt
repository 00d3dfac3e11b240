package com.pribevia.haoying.main.bean

/**
 * 角色风险校验返回数据
 *
 */
data class RoleRiskCheckResponse (
    // 不包含敏感字段
    var result: Boolean,
    // 命中敏感词，提示对应的文案
    var msg: String
)
