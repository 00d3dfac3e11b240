/*
 * Shows a generated AI novel task passed in the launching intent: a title bar with the template
 * name and a report button, the task's video URL bound to the layout, and a pager over its
 * sections that shows each picture and prompt. curSceneIndex is the shared state: prev and next
 * clicks clamp it, then call loadScene. "Create same" logs a stats event, sends logged-out users
 * to login, and otherwise forwards the task to AINovelInputActivity.
 */
package com.pribevia.haoying.main.ui.activity

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.databinding.MainActivityAiNovelPreviewDetailBinding
import com.pribevia.haoying.main.ui.dialog.ReportDlg
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats

class AINovelPreviewDetailActivity :BaseActivity<MainActivityAiNovelPreviewDetailBinding>() {


    private val accountProviderLazy = ModuleProviderLazy(AccountProvider::class.java)
    private val accountProvider by accountProviderLazy
    /**
     * Read on first use of taskDetail; the cast throws if the "AiTaskDetail" extra is missing or
     * of another type.
     */
    private val taskDetailLazy = lazy {
        intent.getSerializableExtra("AiTaskDetail") as AiTaskDetail
    }
    private val taskDetail by taskDetailLazy
    /**
     * Index of the shown section, clamped to 0..lastIndex by the prev and next handlers.
     */
    var curSceneIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.main_activity_ai_novel_preview_detail
    }

    override fun initView() {

    }

    private fun loadScene(){
        // Stops on null or empty sections, so the indexing below runs only when at least one
        // section exists.
        if (taskDetail.sections.isNullOrEmpty()){
            return
        }

        Glide.with(this)
            .load(taskDetail.sections[curSceneIndex].picUrl)
            .into(binding.ivContent)

        binding.tvSceneContent.text = taskDetail.sections[curSceneIndex].chinesePrompt
    }

    override fun initData() {
        binding.apply {
            titlebar.setInfo(TitleBarInfo(taskDetail.templateName).apply {
                this.showRightImgButton.value = true
            })
            videoUrl = taskDetail.videoUrl

            titlebar.headerButtonRightImg.onClick {
                showReportDlg()
            }

            titlebar.headerButtonLeft.onClick {
                finish()
            }
            // Shows scene 0 before any click.
            loadScene()
            ivPrev.onClick {
                curSceneIndex --
                if (curSceneIndex < 0) {
                    curSceneIndex = 0
                }
                loadScene()
            }
            ivNext.onClick {
                curSceneIndex ++
                if (!taskDetail.sections.isNullOrEmpty()
                    && curSceneIndex >= taskDetail.sections.lastIndex) {
                    curSceneIndex = taskDetail.sections.lastIndex
                }
                loadScene()
            }
            tvSceneContent.movementMethod = ScrollingMovementMethod.getInstance()
            tvCreateSame.onClick {
                Stats.create(ModuleStats::class.java).openNovel("首页模板-生成同款")
                // Null login info counts as logged out, so the handler opens the login page and
                // stops.
                if (CommonKVOwner.userLoginInfo == null){
                    accountProvider.toLoginPage(null)
                    return@onClick
                }
                val bundle = Bundle()
                bundle.putSerializable("taskInfo", taskDetail)
                toActivity(AINovelInputActivity::class.java,bundle)
            }
        }
    }


    override fun onDestroy() {
        // The player is released here; onPause only pauses it.
        binding.playerView.player?.release()
        super.onDestroy()
    }

    override fun onPause() {
        binding.playerView.player?.pause()
        super.onPause()
    }

    private fun showReportDlg(){
        ReportDlg({

        },{

        }).show(supportFragmentManager,"report")
    }

}
