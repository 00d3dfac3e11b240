package com.calvirix.common.bean

/**
 * Values run 1 to 20 with no gaps, while ordinal starts at 0. Match on value, never on ordinal.
 */
enum class TaskHistoryType(val value: Int) {
    WALLPAPER(1),// 动态壁纸
    NOVEL_TWEET(2),// 小说推文
    TALK_MAN(3),// 数字人口播
    DYNAMIC_IMAGE(4),// 动态图
    MJ_IMAGE(5),//  Midjourney图片生成
    DUP_DE_WEIGHT(6),// 去重混剪
    VIDEO_COMMENTARY(7),// 视频解说
    HIGH_BURNING(8),// 爆款（仿写）
    IMAGE_2_VIDEO(9),// 图文成片
    AI_MUSIC(10),// AI音乐
    SPEECH_RECOGNIZE(11),// 语音识别
    VIDEO_TO_TEXT(12),// 视频转文案
    AUDIO_SEPARATE(13),// 音频提取分割
    AI_COPYWRITING(14),// 文案/口播生成
    AI_IMAGE_TO_IMAGE(15),// AI图生图
    AI_ACCOUNT_SETUP(16),//账号运营
    TEXT_2_VIDEO(17),// 文本成片
    ONE_CLICK_FILM(18),// 一键成片
    AI_DRAMA(19),// AI短剧
    AI_HOT_VIDEO(20),// 热门视频二创
}
