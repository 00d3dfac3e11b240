/*
 * Builds the tweet toolbox screen, a menu of entry views whose click handlers either finish the
 * activity or start another activity. BaseActivity inflates the layout named by getLayoutId, and
 * initView attaches every handler; initData does nothing here. Most entries navigate through
 * toActivityAuthed. The coming-soon card and the four original-assistant tools use plain
 * toActivity. Several handlers record a ModuleStats event before they navigate.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.core.os.bundleOf
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityTweetToolBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.ui.BaseActivity
import com.calvirix.original_assistant.ui.OriginalAssistantActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats

class TweetToolActivity : BaseActivity<MainActivityTweetToolBinding>() {
    override fun getLayoutId(): Int = R.layout.main_activity_tweet_tool


    override fun initData() {
    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("推文工具箱"))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }

        // All three article entries open AICopywritingHomeActivity with no extras bundle, so this
        // code passes nothing that tells the destination which entry was tapped.
        binding.entryArticleChange.onClick {
            toActivityAuthed(AICopywritingHomeActivity::class.java)
        }

        binding.entryArticleKeyword.onClick {
            toActivityAuthed(AICopywritingHomeActivity::class.java)
        }

        binding.entryArticleEdit.onClick {
            toActivityAuthed(AICopywritingHomeActivity::class.java)
        }

        // The stats event is sent before navigation, and initModelId 41 travels in the bundle to
        // AINovelInputActivity. The bannerTweet handler below makes the same two calls with the
        // same values.
        binding.bannerChildrenBook.onClick {
            Stats.create(ModuleStats::class.java).openNovel("首页儿童绘本Banner")
            toActivityAuthed(AINovelInputActivity::class.java, bundleOf("initModelId" to 41))
        }

        binding.bannerTweet.onClick {
            Stats.create(ModuleStats::class.java).openNovel("首页儿童绘本Banner")
            toActivityAuthed(AINovelInputActivity::class.java, bundleOf("initModelId" to 41))
        }

        binding.cardMovieCommentary.onClick {
            toActivityAuthed(AIDecompressVideoActivity::class.java)
        }

        // This is the only entry that goes to ComingSoonActivity, and it uses toActivity rather
        // than toActivityAuthed.
        binding.cardPlayletRecreate.onClick {
            toActivity(ComingSoonActivity::class.java)
        }

        binding.toolVideoExtract.onClick {
            toActivityAuthed(VideoExtractActivity::class.java)
        }

        binding.toolSubtitleAdjust.onClick {
            toActivityAuthed(SubtitleAdjustActivity::class.java)
        }

        // This entry and entryCopyExtract both open VideoToScriptActivity with type 2, so the
        // target screen receives identical extras from either one.
        binding.toolSubtitleRecognition2.onClick {
            toActivityAuthed(VideoToScriptActivity::class.java, bundleOf("type" to 2))
        }

        binding.entryCopyExtract.onClick {
            toActivityAuthed(VideoToScriptActivity::class.java, bundleOf("type" to 2))
        }

        binding.toolVocalSeparation.onClick {
            toActivityAuthed(AudioSeparateActivity::class.java)
        }

        // The four original-assistant tools open the same activity, and each logs
        // openOriginAssistant first. They differ only in the target string passed in the bundle.
        binding.toolThreeSplit.onClick {
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivity(OriginalAssistantActivity::class.java, bundleOf("target" to "三分屏"))
        }

        binding.toolPip.onClick {
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivity(OriginalAssistantActivity::class.java, bundleOf("target" to "画中画"))
        }

        binding.toolVideoMirror.onClick {
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivity(OriginalAssistantActivity::class.java, bundleOf("target" to "mirror"))
        }

        binding.toolVideoMd5.onClick {
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivity(OriginalAssistantActivity::class.java, bundleOf("target" to "md5"))
        }

    }
}
