/*
 * Hub screen of drama tools. It sets the title bar, lets the left header button close the screen,
 * and wires each banner, card and entry to open another screen. Most taps go through
 * toActivityAuthed. The coming-soon fallback and the original-assistant card use plain toActivity
 * instead. Several handlers log a ModuleStats event before they navigate.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.View
import androidx.core.os.bundleOf
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityDramaToolBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.ui.BaseActivity
import com.calvirix.high_burning_cutting.ui.HighBurningConfigActivity
import com.calvirix.imagetransvideo.ImageTransVideoActivity
import com.calvirix.original_assistant.ui.OriginalAssistantActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats

/**
 * bannerAiDrama and entryAiImg2video both open ImageTransVideoActivity with no extras, and neither
 * logs a stats event.
 */
class DramaToolActivity : BaseActivity<MainActivityDramaToolBinding>() {

    private val layoutRes: Int = R.layout.main_activity_drama_tool

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun initData() {

    }

    override fun initView() {
        // Setup toolbar
        binding.titlebar.setInfo(TitleBarInfo("漫剧工具箱"))
        binding.titlebar.headerButtonLeft.onClick { finish() }

        // 1. AI漫剧 → ImageTransVideoActivity
        binding.bannerAiDrama.onClick { v ->
            toActivityAuthed(ImageTransVideoActivity::class.java)
        }

        // 2. AI推文漫剧：按配置进入 AIOneClickVideoActivity、AINovelInputActivity 或 ComingSoonActivity
        binding.bannerAiTweetDrama.onClick { v ->
            if (ProductConfig.isAiDramaEnabled()) {
                // isAiDramaEnabled is checked first, so when both flags are on, the one-click
                // video flow wins. The legacy novel-input flow runs only when the first flag is
                // off.
                Stats.create(ModuleStats::class.java).openNovel("AI推文漫剧")
                toActivityAuthed(
                    AIOneClickVideoActivity::class.java,
                    bundleOf("projectType" to "ai_drama")
                )
            } else if (ProductConfig.isLegacyAiTweetDramaEnabled()) {
                // Logs under a different label than the first branch, although both branches start
                // from this same banner.
                Stats.create(ModuleStats::class.java).openNovel("首页儿童绘本Banner")
                toActivityAuthed(
                    AINovelInputActivity::class.java,
                    bundleOf("initModelId" to 41)
                )
            } else {
                // With both flags off, the tap opens the coming-soon screen and logs no stats
                // event.
                toActivity(ComingSoonActivity::class.java)
            }
        }

        // 3. 超级混剪 → HighBurningConfigActivity
        binding.cardSuperMashup.onClick { v: View ->
            Stats.create(ModuleStats::class.java).openHighBurningCutting()
            toActivityAuthed(HighBurningConfigActivity::class.java)
        }

        // 4. 原创助手 → OriginalAssistantActivity
        binding.cardOriginalAssistant.onClick { v: View ->
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivity(OriginalAssistantActivity::class.java)
        }

        // 5. AI文案提示词
        binding.entryAiCopyPrompt.onClick { v: View ->
            toActivityAuthed(AICopywritingHomeActivity::class.java)
        }

        // 6. AI文生图
        binding.entryAiText2img.onClick { v: View ->
            Stats.create(ModuleStats::class.java).openWallpaper("首页MJ壁纸按钮")
            // The only entry here that sends typeGif, passed as false. The other entries send no
            // bundle or use different keys.
            toActivityAuthed(AIMakePicActivity::class.java, bundleOf("typeGif" to false))
        }

        // 7. AI图生视频
        binding.entryAiImg2video.onClick { v: View ->
            toActivityAuthed(ImageTransVideoActivity::class.java)
        }
    }
}
