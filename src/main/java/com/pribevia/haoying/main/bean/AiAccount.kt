/*
 * Collapses the detail list of an account response into one display record, field by field, so
 * that a later item's non-blank value overrides an earlier one.
 */
package com.pribevia.haoying.main.bean

/**
 * 合并详情中的各项，每个字段取最后一个非空白的值
 */
fun mergeAiAccountDisplay(detail: ResponseAiAccountDetail): AiAccountDisplay {
    var avatar: String? = null
    var background: String? = null
    var nickname: String? = null
    var bio: String? = null

    // A null details list gives a display with all four fields null; for nicknames "A" then "",
    // the result keeps "A".
    detail.details?.forEach { item ->
        if (!item.avatarUrl.isNullOrBlank()) { avatar = item.avatarUrl }
        if (!item.backgroundUrl.isNullOrBlank()) { background = item.backgroundUrl }
        if (!item.nickname.isNullOrBlank()) { nickname = item.nickname }
        if (!item.bio.isNullOrBlank()) { bio = item.bio }
    }

    return AiAccountDisplay(
        avatarUrl = avatar,
        backgroundUrl = background,
        nickname = nickname,
        bio = bio
    )
}
