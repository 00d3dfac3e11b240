/*
 * Plays a video whose path arrives as an activity argument and lets the user save it to the album
 * through the editor module's provider. The path is handed to the layout binding as videoUrl, and
 * the player attached to playerView is paused on pause and released on destroy.
 */
package com.calvirix.video_commentary.ui

import android.view.View
import androidx.media3.common.Player
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.databinding.VideoCommentaryActVideoPreviewBinding

/**
 * 视频解说- 视频预览
 */
class VideoPreviewActivity : BaseActivity<VideoCommentaryActVideoPreviewBinding>() {

    private val editorProvider: EditorProvider by ModuleProviderLazy(EditorProvider::class.java)
    private val videoPath: String? by stringArg()

    override fun getLayoutId(): Int =R.layout.video_commentary_act_video_preview

    override fun initView() {
        binding.playerView.visibility = View.VISIBLE
        binding.videoUrl = videoPath

        binding.back.onClick {
            finish()
        }
        binding.tvSave.onClick {
            saveVideo()
        }
    }

    override fun initData() {

    }

    /**
     * The player is released before calling through to super; the safe call skips this when no
     * player is attached.
     */
    override fun onDestroy() {
        binding.playerView.player?.release()
        super.onDestroy()
    }

    override fun onPause() {
        binding.playerView.player?.pause()
        super.onPause()
    }
    /**
     * A null or blank path returns before the loading dialog is shown, so no dialog is left open;
     * the callback hides it again and treats code 1 as success and any other code as failure.
     */
    private fun saveVideo(){
        val videoPath=videoPath?:return
        if (videoPath.isBlank())return
        setLoadingDialog(true)
        editorProvider.savaToAlbum(videoPath,true,null) {
            var msg = when(it){
                1->{
                    "视频保存成功"
                }
                else->{
                    "视频保存失败"
                }
            }
            ToastUtils.showShort(msg)
            setLoadingDialog(false)
        }
    }
}
