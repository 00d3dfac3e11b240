/*
 * After concatenation succeeds, saves the novel task's final video to the album.
 */
package com.pribevia.haoying.main.vm

/**
 * 视频拼接成功后的回调。
 */
internal class SaveAlbumCallback(
    private val model: AINovelModel,
    private val curNovelTaskId: Int
) : () -> Unit {
    override fun invoke() {
        model.saveNovelVideoToAlbum(curNovelTaskId)
    }
}
