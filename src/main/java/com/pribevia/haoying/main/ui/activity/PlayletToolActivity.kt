/*
 * Shows the playlet toolbox screen, where each card or tool button opens another screen, most of
 * them through toActivityAuthed. Many taps first log an event through Stats before navigating.
 * initData asks the server for the submit config and stores the result in useDupBackend.
 * getDupActivityClass reads that flag at tap time to choose which recreation screen to open. Until
 * the config answer arrives, taps open VideoRecreationActivity.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.core.os.bundleOf
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.ResponseSubmitConfig
import com.pribevia.haoying.main.databinding.MainActivityPlayletToolBinding
import com.pribevia.haoying.main.dub_backend.DupBackendActivity
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.calvirix.common.ui.BaseActivity
import com.calvirix.high_burning_cutting.ui.HighBurningConfigActivity
import com.calvirix.original_assistant.ui.OriginalAssistantActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats
import com.calvirix.video_commentary.ui.CommentaryConfigActivity
import com.calvirix.video_recreation.ui.VideoRecreationActivity
import androidx.databinding.ViewDataBinding

/**
 * 短剧工具箱
 */
class PlayletToolActivity : BaseActivity<MainActivityPlayletToolBinding>() {

    /**
     * Starts false and changes only when getSubmitConfig returns non-null data, so a tap before
     * the response, or after an empty one, uses VideoRecreationActivity.
     */
    private var useDupBackend: Boolean = false

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("短剧工具箱"))
        binding.titlebar.headerButtonLeft.onClick { finish() }

        // Only the original-assistant entries below use plain toActivity; every other entry goes
        // through toActivityAuthed.
        binding.cardSuperMashup.onClick {
            Stats.create(ModuleStats::class.java).openHighBurningCutting()
            toActivityAuthed(HighBurningConfigActivity::class.java)
        }
        binding.cardOriginalAssistant.onClick {
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivity(OriginalAssistantActivity::class.java)
        }
        binding.cardPlayletRecreate.onClick {
            Stats.create(ModuleStats::class.java).openDupByBackend()
            // The target class is resolved on each click, not once in initView, so a flag value
            // set later by initData still takes effect.
            toActivityAuthed(getDupActivityClass())
        }
        binding.cardMovieCommentary.onClick {
            Stats.create(ModuleStats::class.java).openVideoCommentary()
            toActivityAuthed(CommentaryConfigActivity::class.java)
        }
        // Logs the same event and opens the same screen as cardPlayletRecreate.
        binding.aiText.onClick {
            Stats.create(ModuleStats::class.java).openDupByBackend()
            toActivityAuthed(getDupActivityClass())
        }
        // Logs the same event and opens the same screen as cardMovieCommentary.
        binding.aiImage.onClick {
            Stats.create(ModuleStats::class.java).openVideoCommentary()
            toActivityAuthed(CommentaryConfigActivity::class.java)
        }
        // Opens the same screen as toolSubtitleAdjust but logs no event first.
        binding.aiVideo.onClick {
            toActivityAuthed(SubtitleAdjustActivity::class.java)
        }

        binding.toolVideoExtract.onClick {
            toActivityAuthed(VideoExtractActivity::class.java)
        }
        binding.toolSubtitleAdjust.onClick {
            // 字幕调节
            toActivityAuthed(SubtitleAdjustActivity::class.java)
        }
        // toolCommentaryScript and toolScriptAdapt both open AICopywritingHomeActivity with no
        // extras, so nothing distinguishes the two.
        binding.toolCommentaryScript.onClick {
            toActivityAuthed(AICopywritingHomeActivity::class.java)
        }
        binding.toolScriptAdapt.onClick {
            toActivityAuthed(AICopywritingHomeActivity::class.java)
        }
        binding.toolVocalSeparation.onClick {
            // 人声分离
            toActivityAuthed(AudioSeparateActivity::class.java)
        }
        // Passes the integer extra "type" = 3 to VideoToScriptActivity.
        binding.toolCopyExtract.onClick {
            // 文案提取
            toActivityAuthed(VideoToScriptActivity::class.java, bundleOf("type" to 3))
        }

        // 原创小助手
        binding.toolPip.onClick {
            // 画中画
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            // These six entries share one destination and differ only in the "target" string
            // extra, which is passed as written, whether it is a Chinese label or an English key
            // such as "mirror".
            toActivity(OriginalAssistantActivity::class.java, bundleOf("target" to "画中画"))
        }
        binding.toolVideoMirror.onClick {
            // 视频翻转
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivity(OriginalAssistantActivity::class.java, bundleOf("target" to "mirror"))
        }
        binding.toolVideoMd5.onClick {
            // 视频修改MD5
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivity(OriginalAssistantActivity::class.java, bundleOf("target" to "md5"))
        }
        binding.toolThreeSplit.onClick {
            // 三分屏
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivity(OriginalAssistantActivity::class.java, bundleOf("target" to "三分屏"))
        }
        binding.toolTwoSplit.onClick {
            // 上下分屏
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivity(OriginalAssistantActivity::class.java, bundleOf("target" to "上下分屏"))
        }
        binding.toolSplashAnim.onClick {
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivity(OriginalAssistantActivity::class.java, bundleOf("target" to "上下开幕"))
        }
    }

    /**
     * 确定短剧二创入口，需要用旧版还是后端版
     */
    private fun getDupActivityClass(): Class<out BaseActivity<out ViewDataBinding>> {
        // Depends on the flag's current value. For example, once the server returns submit2Gs =
        // true, later taps open DupBackendActivity.
        return if (useDupBackend) {
            DupBackendActivity::class.java
        } else {
            VideoRecreationActivity::class.java
        }
    }

    override fun getLayoutId(): Int = R.layout.main_activity_playlet_tool

    override fun initData() {
        // 获取短剧二创入口参数，用于决定下次进入短剧二创用旧版还是后端版
        aIApi {
            val data: ResponseSubmitConfig? = getSubmitConfig().data
            if (data != null) {
                // submit2Gs is compared with true, so both null and false give false. A non-null
                // response can therefore switch the flag back to false.
                useDupBackend = data.submit2Gs == true
            }
        }
    }
}
