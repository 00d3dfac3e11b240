/*
 * Builds a tool-hub screen whose banner, cards and entries each open another screen through
 * toActivityAuthed, and some of them log a ModuleStats event first. Several entries share
 * AiImageToImageActivity and differ only in the "presetTag" string they pass;
 * VideoToScriptActivity is told apart by an integer "type". The two remake entries choose their
 * target screen from submit2GsEnabled, which initData sets from the getSubmitConfig response.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.core.os.bundleOf
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivitySellerToolBinding
import com.pribevia.haoying.main.dub_backend.DupBackendActivity
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseActivity
import com.calvirix.digital_human.ui.LauncherActivity
import com.calvirix.high_burning_cutting.ui.HighBurningConfigActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats
import com.calvirix.video_recreation.ui.VideoRecreationActivity
import androidx.databinding.ViewDataBinding

/**
 * 带货工具箱页面。
 * 大图入口导航至各入口页面（长视频带货导航至 [HighBurningConfigActivity] 创建任务）。
 */
class SellerToolActivity : BaseActivity<MainActivitySellerToolBinding>() {

    override fun getLayoutId(): Int = R.layout.main_activity_seller_tool

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("带货工具箱"))
        binding.titlebar.headerButtonLeft.onClick { finish() }

        // 大图入口点击跳转
        binding.bannerCard.onClick {
            // The banner and the long-video entry below log the same event and open the same
            // configuration screen, so a change to one should usually be made to both.
            Stats.create(ModuleStats::class.java).openHighBurningCutting()
            toActivityAuthed(HighBurningConfigActivity::class.java)
        }
        binding.cardDigitalHuman.onClick {
            Stats.create(ModuleStats::class.java).openDigitalHuman()
            toActivityAuthed(LauncherActivity::class.java)
        }
        // This card and the three after it differ only in the preset string, and the receiving
        // screen gets that string under "presetTag".
        binding.cardGoodsGraphic.onClick { toActivityAuthed(AiImageToImageActivity::class.java, bundleOf("presetTag" to "带货图文")) }
        binding.cardAiDubbing.onClick { toActivityAuthed(AiImageToImageActivity::class.java, bundleOf("presetTag" to "穿搭拆解")) }
        binding.cardChangeGoods.onClick { toActivityAuthed(AiImageToImageActivity::class.java, bundleOf("presetTag" to "更换商品")) }
        binding.cardChangeBg.onClick { toActivityAuthed(AiImageToImageActivity::class.java, bundleOf("presetTag" to "更换背景")) }

        // 长视频带货入口跳转至高燃剪辑配置页
        binding.entryLongVideoGoods.onClick {
            Stats.create(ModuleStats::class.java).openHighBurningCutting()
            toActivityAuthed(HighBurningConfigActivity::class.java)
        }
        binding.entryGoodsImageCreation.onClick { toActivityAuthed(AiImageToImageActivity::class.java, bundleOf("presetTag" to "商品图创作")) }
        binding.entryGoodsBuling.onClick { toActivityAuthed(AiImageToImageActivity::class.java, bundleOf("presetTag" to "带货闪图")) }
        binding.entryGoodsRecreation.onClick {
            Stats.create(ModuleStats::class.java).openDupByBackend()
            // The target is looked up on each click, so a config value set after the page opens
            // still takes effect.
            toActivityAuthed(getRecreationActivityClass())
        }
        binding.toolGoodsShortRecreate.onClick {
            Stats.create(ModuleStats::class.java).openDupByBackend()
            toActivityAuthed(getRecreationActivityClass())
        }
        binding.toolGoodsCopyRecreate.onClick { toActivityAuthed(AICopywritingHomeActivity::class.java) }
        binding.toolSubtitleRecognition.onClick {
            // Type 2 here and type 3 on the video-to-script tool are the only difference between
            // these two entries.
            toActivityAuthed(
                VideoToScriptActivity::class.java,
                bundleOf("type" to 2)
            )
        }
        binding.toolSubtitleAdjust.onClick { toActivityAuthed(SubtitleAdjustActivity::class.java) }
        binding.toolGoodsCopyMake.onClick { toActivityAuthed(AICopywritingHomeActivity::class.java) }

        binding.toolGoodsAnchor.onClick {
            Stats.create(ModuleStats::class.java).openDigitalHuman()
            toActivityAuthed(LauncherActivity::class.java)
        }
        binding.toolVideoToScript.onClick {
            toActivityAuthed(
                VideoToScriptActivity::class.java,
                bundleOf("type" to 3)
            )
        }
        binding.toolVideoExtract.onClick { toActivityAuthed(VideoExtractActivity::class.java) }
    }

    private fun getRecreationActivityClass(): Class<out BaseActivity<out ViewDataBinding>> {
        // For example, a config response with submit2Gs = true sends both remake entries to
        // DupBackendActivity, while false or no response sends them to VideoRecreationActivity.
        return if (submit2GsEnabled) DupBackendActivity::class.java else VideoRecreationActivity::class.java
    }

    /**
     * Starts false, so VideoRecreationActivity is the default target until initData sets the flag.
     */
    private var submit2GsEnabled = false

    override fun initData() {
        aIApi {
            this.getSubmitConfig().let { resData ->
                val data = resData.data
                // A response with null data leaves the flag unchanged.
                if (data != null) {
                    // A null submit2Gs counts as false, because only an explicit true enables the
                    // backend screen.
                    submit2GsEnabled = data.submit2Gs == true
                }
            }
        }
    }

}
