/*
 * Shows one digital-human item passed as a serializable extra: its name and a report button in the
 * title bar, a preview image, and a player once a local video file exists. The showCaption flag
 * picks the local path, either the subtitled or the cut video. If that file is missing and a
 * remote videoUrl is present, the view model downloads it, and its localFileExist LiveData swaps
 * the preview for the player. The player is paused in onPause and released in onDestroy.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.View
import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiDigitalHumanDetail
import com.pribevia.haoying.main.databinding.MainActivityAiDigitalHumanDetailBinding
import com.pribevia.haoying.main.ui.dialog.ReportDlg
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.AIDigitalHumanCreateModel
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseActivity

class AIDigitalHumanDetailActivity : BaseActivity<MainActivityAiDigitalHumanDetailBinding>() {

    /**
     * The player can be null when no video was bound, hence the safe call.
     */
    override fun onPause() {
        binding.playerView.player?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.playerView.player?.release()
        super.onDestroy()
    }

    private val createModel: AIDigitalHumanCreateModel by viewModels()
    /**
     * Read lazily on first use. The caller must supply this extra, because the non-null cast fails
     * if it is absent.
     */
    private val digitalHumanDetail by lazy {
        intent.getSerializableExtra("AiDigitalHumanDetail") as AiDigitalHumanDetail
    }

    override fun getLayoutId(): Int
        = R.layout.main_activity_ai_digital_human_detail

    override fun initView() {
        attachBaseVMEvent(createModel)
    }

    override fun initData() {
        binding.apply {
            // A null name gives an empty title. The right image button is turned on so the report
            // action is reachable.
            titlebar.info = TitleBarInfo(digitalHumanDetail.name ?: "").also {
                it.showRightImgButton.value = true
            }

            titlebar.headerButtonRightImg.onClick {
                // 举报
                showReportDialog()
            }
            titlebar.headerButtonLeft.onClick {
                finish()
            }

            // The same showCaption choice is passed to saveDigitalVideoToAlbum, so playing and
            // saving use the same variant.
            val localVideoCutPath: String
            if(digitalHumanDetail.showCaption){
                localVideoCutPath = createModel.getLocalVideoWithSubtitlePath(digitalHumanDetail.id)
            }else{
                localVideoCutPath = createModel.getLocalVideoCutPath(digitalHumanDetail.id)
            }
            // The image is the default state and is loaded in every case, even when the player
            // replaces it at once.
            ivPrviewImg.visibility = View.VISIBLE
            playerView.visibility = View.GONE
            Glide.with(this@AIDigitalHumanDetailActivity).load(digitalHumanDetail.imageUrl).into(binding.ivPrviewImg)
            if (FileUtils.isFileExists(localVideoCutPath)){
                binding.ivPrviewImg.visibility = View.GONE
                binding.playerView.visibility = View.VISIBLE
                binding.videoUrl = localVideoCutPath
            }else{
                // With no local file and no remote URL, the screen stays on the preview image. The
                // observer is registered only here, and only a true value switches to the player.
                // It plays the path computed above.
                if(!digitalHumanDetail.videoUrl.isNullOrEmpty()){
                    createModel.downloadVideo(this@AIDigitalHumanDetailActivity, digitalHumanDetail)
                    createModel.localFileExist.observe(this@AIDigitalHumanDetailActivity) { aBoolean: Boolean ->
                        if(aBoolean){
                            binding.ivPrviewImg.visibility = View.GONE
                            binding.playerView.visibility = View.VISIBLE
                            binding.videoUrl = localVideoCutPath
                        }
                    }
                }
            }

            // 保存按钮点击事件
            tvSave.onClick {

                createModel.saveDigitalVideoToAlbum(digitalHumanDetail.showCaption,digitalHumanDetail.id)
            }
        }
    }

    private fun showReportDialog() {
        ReportDlg({

        }, {

        }).show(supportFragmentManager,"report")
    }
}
