package com.pribevia.haoying.main

import android.app.Activity
import android.view.View
import com.calvirix.account.ServerLog
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.openScreen
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.config.ProductConfig
import com.calvirix.digital_human.ui.LauncherActivity
import com.calvirix.high_burning_cutting.ui.HighBurningConfigActivity
import com.calvirix.imagetransvideo.ImageTransVideoActivity
import com.calvirix.original_assistant.ui.OriginalAssistantActivity
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.calvirix.video_commentary.ui.CommentaryConfigActivity
import com.pribevia.haoying.main.dub_backend.DupBackendActivity
import com.pribevia.haoying.main.ui.activity.AICopywritingHomeActivity
import com.pribevia.haoying.main.ui.activity.AIDecompressVideoActivity
import com.pribevia.haoying.main.ui.activity.AIMakePicActivity
import com.pribevia.haoying.main.ui.activity.AINovelInputActivity
import com.pribevia.haoying.main.ui.activity.AIOneClickVideoActivity
import com.pribevia.haoying.main.ui.activity.AiImageToImageActivity
import com.pribevia.haoying.main.ui.activity.AudioSeparateActivity
import com.pribevia.haoying.main.ui.activity.ComingSoonActivity
import com.pribevia.haoying.main.ui.activity.DramaToolActivity
import com.pribevia.haoying.main.ui.activity.PlayletToolActivity
import com.pribevia.haoying.main.ui.activity.SellerToolActivity
import com.pribevia.haoying.main.ui.activity.SubtitleAdjustActivity
import com.pribevia.haoying.main.ui.activity.TweetToolActivity
import com.pribevia.haoying.main.ui.activity.VideoExtractActivity
import com.pribevia.haoying.main.ui.activity.VideoToScriptActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class ToolHubsNovelJobsTest {
    @After
    fun after() {
        closeOpenedScreens()
        ServerLog.stop()
        CommonKVOwner.clearLoginInfo()
    }

    /** Taps [id] and checks the screen it starts, with its one extra if it passes one. */
    private fun Activity.opens(id: Int, screen: Class<*>, extra: Pair<String, Any>? = null) {
        findViewById<View>(id).performClick()
        val started = shadowOf(this).nextStartedActivity
        assertEquals(resources.getResourceEntryName(id), screen.name, started?.component?.className)
        extra?.let { assertEquals(it.second, started.extras!!.get(it.first)) }
    }

    /** A hub that asks the server's submit config before its re-creation entries are tapped. */
    private inline fun <reified T : Activity> configuredHub(flag: String): T = openScreen(T::class.java).also { hub ->
        val field = T::class.java.getDeclaredField(flag).apply { isAccessible = true }
        idleMainUntil { field.get(hub) == true }
    }

    @Test
    fun eachHubOpensItsToolsAndTheServersSubmitConfigPicksTheBackendRecreation() {
        StubServer.startIfNeeded()
        logInOnStandInServer("13800131001")
        val novel = "initModelId" to 41
        with(openScreen(TweetToolActivity::class.java)) {
            listOf(R.id.entry_article_change, R.id.entry_article_keyword, R.id.entry_article_edit)
                .forEach { opens(it, AICopywritingHomeActivity::class.java) }
            opens(R.id.banner_children_book, AINovelInputActivity::class.java, novel)
            opens(R.id.banner_tweet, AINovelInputActivity::class.java, novel)
            opens(R.id.card_movie_commentary, AIDecompressVideoActivity::class.java)
            opens(R.id.card_playlet_recreate, ComingSoonActivity::class.java)
            opens(R.id.tool_video_extract, VideoExtractActivity::class.java)
            opens(R.id.tool_subtitle_adjust, SubtitleAdjustActivity::class.java)
            opens(R.id.tool_subtitle_recognition_2, VideoToScriptActivity::class.java, "type" to 2)
            opens(R.id.entry_copy_extract, VideoToScriptActivity::class.java, "type" to 2)
            opens(R.id.tool_vocal_separation, AudioSeparateActivity::class.java)
            opens(R.id.tool_three_split, OriginalAssistantActivity::class.java, "target" to "三分屏")
            opens(R.id.tool_pip, OriginalAssistantActivity::class.java, "target" to "画中画")
            opens(R.id.tool_video_mirror, OriginalAssistantActivity::class.java, "target" to "mirror")
            opens(R.id.tool_video_md5, OriginalAssistantActivity::class.java, "target" to "md5")
        }
        // the stand-in server's submitConfig has submit2Gs: the re-creation entries open the backend screen
        with(configuredHub<PlayletToolActivity>("useDupBackend")) {
            opens(R.id.card_super_mashup, HighBurningConfigActivity::class.java)
            opens(R.id.card_original_assistant, OriginalAssistantActivity::class.java)
            opens(R.id.card_playlet_recreate, DupBackendActivity::class.java)
            opens(R.id.ai_text, DupBackendActivity::class.java)
            opens(R.id.card_movie_commentary, CommentaryConfigActivity::class.java)
            opens(R.id.ai_image, CommentaryConfigActivity::class.java)
            opens(R.id.ai_video, SubtitleAdjustActivity::class.java)
            opens(R.id.tool_video_extract, VideoExtractActivity::class.java)
            opens(R.id.tool_subtitle_adjust, SubtitleAdjustActivity::class.java)
            opens(R.id.tool_commentary_script, AICopywritingHomeActivity::class.java)
            opens(R.id.tool_script_adapt, AICopywritingHomeActivity::class.java)
            opens(R.id.tool_vocal_separation, AudioSeparateActivity::class.java)
            opens(R.id.tool_copy_extract, VideoToScriptActivity::class.java, "type" to 3)
            opens(R.id.tool_pip, OriginalAssistantActivity::class.java, "target" to "画中画")
            opens(R.id.tool_video_mirror, OriginalAssistantActivity::class.java, "target" to "mirror")
            opens(R.id.tool_video_md5, OriginalAssistantActivity::class.java, "target" to "md5")
            opens(R.id.tool_three_split, OriginalAssistantActivity::class.java, "target" to "三分屏")
            opens(R.id.tool_two_split, OriginalAssistantActivity::class.java, "target" to "上下分屏")
            opens(R.id.tool_splash_anim, OriginalAssistantActivity::class.java, "target" to "上下开幕")
        }
        with(configuredHub<SellerToolActivity>("submit2GsEnabled")) {
            opens(R.id.banner_card, HighBurningConfigActivity::class.java)
            opens(R.id.entry_long_video_goods, HighBurningConfigActivity::class.java)
            opens(R.id.card_digital_human, LauncherActivity::class.java)
            opens(R.id.tool_goods_anchor, LauncherActivity::class.java)
            mapOf(R.id.card_goods_graphic to "带货图文", R.id.card_ai_dubbing to "穿搭拆解", R.id.card_change_goods to "更换商品",
                R.id.card_change_bg to "更换背景", R.id.entry_goods_image_creation to "商品图创作", R.id.entry_goods_buling to "带货闪图")
                .forEach { (id, tag) -> opens(id, AiImageToImageActivity::class.java, "presetTag" to tag) }
            opens(R.id.entry_goods_recreation, DupBackendActivity::class.java)
            opens(R.id.tool_goods_short_recreate, DupBackendActivity::class.java)
            opens(R.id.tool_goods_copy_recreate, AICopywritingHomeActivity::class.java)
            opens(R.id.tool_goods_copy_make, AICopywritingHomeActivity::class.java)
            opens(R.id.tool_subtitle_recognition, VideoToScriptActivity::class.java, "type" to 2)
            opens(R.id.tool_video_to_script, VideoToScriptActivity::class.java, "type" to 3)
            opens(R.id.tool_subtitle_adjust, SubtitleAdjustActivity::class.java)
            opens(R.id.tool_video_extract, VideoExtractActivity::class.java)
        }
        with(openScreen(DramaToolActivity::class.java)) {
            opens(R.id.banner_ai_drama, ImageTransVideoActivity::class.java)
            when {
                ProductConfig.isAiDramaEnabled() ->
                    opens(R.id.banner_ai_tweet_drama, AIOneClickVideoActivity::class.java, "projectType" to "ai_drama")
                ProductConfig.isLegacyAiTweetDramaEnabled() -> opens(R.id.banner_ai_tweet_drama, AINovelInputActivity::class.java, novel)
                else -> opens(R.id.banner_ai_tweet_drama, ComingSoonActivity::class.java)
            }
            opens(R.id.card_super_mashup, HighBurningConfigActivity::class.java)
            opens(R.id.card_original_assistant, OriginalAssistantActivity::class.java)
            opens(R.id.entry_ai_copy_prompt, AICopywritingHomeActivity::class.java)
            opens(R.id.entry_ai_text2img, AIMakePicActivity::class.java, "typeGif" to false)
            opens(R.id.entry_ai_img2video, ImageTransVideoActivity::class.java)
        }
    }
}
