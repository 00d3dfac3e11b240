package com.pribevia.haoying.main.bean

/**
 * description：剧本画风的选中id数据
 * */
private data class AiDramaProjectExt(
    val aiNovelStyleId: String = ""
)
