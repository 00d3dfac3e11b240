package com.pribevia.haoying.main.bean

/**
 * description：剧本画风的选中id数据
 * */
data class AiDramaProjectExt(
    val aiNovelStyleId: String = ""
)
