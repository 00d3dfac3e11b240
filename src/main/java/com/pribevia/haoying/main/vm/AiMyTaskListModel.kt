/*
 * Holds the paged lists behind a task-history screen, one lazily built pager per task kind, plus
 * the tab list and two task actions. Each owner comes from pagerDataOwner with pages of 30 and a
 * first load of 30; its lambda gets a page number and size and returns that page's items. Most
 * lambdas hand off to a package-level loader of the same or a similar name. getTagData decides
 * which tabs appear, and setTag stores the selected one. savePic and removeTask run on coroutine
 * scopes that this view model owns or reaches.
 */
package com.pribevia.haoying.main.vm

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.pribevia.haoying.main.bean.AiDigitalHumanDetail
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.bean.HistoryTag
import com.pribevia.haoying.main.bean.ResponseAiAccountDetail
import com.pribevia.haoying.main.bean.ResponseAiCopywritingDetail
import com.pribevia.haoying.main.bean.ResponseAiImageToImageDetail
import com.pribevia.haoying.main.bean.ResponseAudioSeparateDetail
import com.pribevia.haoying.main.bean.ResponseOneClickFilmProject
import com.pribevia.haoying.main.bean.ResponseTaskHistory
import com.pribevia.haoying.main.bean.ResponseVideoToScriptDetail
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.net.suspendAIApi
import com.calvirix.ai_music.bean.ResponseTaskDetail
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.widget.paging.pagerDataOwner
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.ui.BaseViewModel
import com.calvirix.high_burning_cutting.bean.TaskInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiMyTaskListModel :BaseViewModel(){
    /**
     * Set through setTag; nothing shown here reads it. Being internal, it can also be read or
     * written directly within the module.
     */
    internal var tag = 0
    /**
     * Obtained through the ModuleProviderLazy delegate rather than constructed here.
     */
    internal val editorProvider: EditorProvider by ModuleProviderLazy(EditorProvider::class.java)
    /**
     * Starts false and is reset to false by picDataOwner on each first-page load; loadPicTaskPage
     * receives this view model, so it can update the flag.
     */
    val hasPicTask: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * 生图任务列表ViewModel数据
     */
    val picDataOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) { page, pageSize ->
        val list = ArrayList<AiTaskDetail>()
        // 首页加载时先重置是否有生图任务
        if (page == 1) {
            // Resetting only on page 1 makes a refresh start from false, so a true left from an
            // earlier list does not survive a reload, while later pages leave the flag alone.
            hasPicTask.value = false
        }
        // Unlike the other owners, this call leaves showToast at its default instead of
        // passing false.
        suspendAIApi { loadPicTaskPage(this@AiMyTaskListModel, page, pageSize, list) }
        list
    }
    /**
     * MJ 生图任务列表ViewModel数据
     */
    val MJPicDataOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) { page, pageSize ->
        val list = ArrayList<AiTaskDetail>()
        // Unlike the pic owner above, this passes showToast = false explicitly.
        suspendAIApi(showToast = false) {
            val responseData = getMJTaskList(CommonKVOwner.userLoginId, page, pageSize)
            // The safe calls turn a null data or null list into an empty page instead of throwing.
            responseData.data?.list?.forEach {
                list.add(it)
            }
        }
        list
    }

    /**
     * Read once while the object is built, so it must stay declared after picDataOwner: property
     * initializers run in declaration order, and reading the delegate earlier would hit an
     * uninitialized field.
     */
    val picResultPageData: LiveData<PagingData<AiTaskDetail>> = picDataOwner.liveData

    /**
     * 小说推文列表ViewModel数据
     */
    val novelDataOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) { page, pageSize ->
        val list = ArrayList<AiTaskDetail>()
        // The fully qualified name targets the package-level function that shares this property's
        // name.
        list.addAll(com.pribevia.haoying.main.vm.novelDataOwner(page, pageSize))
        list
    }

    /**
     * 小说推文列表ViewModel数据 升级接口V2
     */
    val novelDataV2Owner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) { page, pageSize ->
        val list = ArrayList<AiTaskDetail>()
        list.addAll(com.pribevia.haoying.main.vm.novelDataV2Owner(page, pageSize))
        list
    }

    /**
     * 数字人列表ViewModel数据
     */
    val digitalHumanDataOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<AiDigitalHumanDetail>()
        values.addAll(digitalHumanDataLoader(page, pageSize))
        values
    }

    /**
     * 爆款改写接口列表ViewModel数据
     */
    val dupBackendDataOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<ResponseTaskHistory>()
        // dupBackendDataLoader can yield null; orEmpty makes that an empty page.
        values.addAll(dupBackendDataLoader(page, pageSize).orEmpty())
        values
    }

    /**
     * 短剧解说列表ViewModel
     */
    val videoCommentaryOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<ResponseTaskHistory>()
        // A new VideoCommentaryOwnerList is created for every page load and called as a function
        // with page and pageSize.
        values.addAll(VideoCommentaryOwnerList()(page, pageSize))
        values
    }

    /**
     * 超燃混剪列表数据
     */
    val highBurningOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<ResponseTaskHistory>()
        values.addAll(highBurningDataLoader(page, pageSize))
        values
    }

    /**
     * 图生视频列表数据
     */
    val image2VideoOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<com.calvirix.imagetransvideo.bean.ResponseTaskDetail>()
        values.addAll(com.pribevia.haoying.main.vm.image2VideoOwner(page, pageSize))
        values
    }

    /**
     * 文生视频列表数据
     */
    val text2VideoOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<com.calvirix.imagetransvideo.bean.ResponseTaskDetail>()
        // Like the commentary owner, this builds a fresh Text2VideoOwnerList on every load and
        // invokes it.
        values.addAll(Text2VideoOwnerList()(page, pageSize))
        values
    }

    /**
     * 图生视频V2获取列表
     */
    val image2VideoOwnerV2 by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<com.calvirix.imagetransvideo.bean.ResponseTaskDetail>()
        values.addAll(com.pribevia.haoying.main.vm.image2VideoOwnerV2(page, pageSize))
        values
    }

    /**
     * AI音乐创作列表数据
     */
    val aiMusicOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<ResponseTaskDetail>()
        values.addAll(com.pribevia.haoying.main.vm.aiMusicOwner(page, pageSize))
        values
    }

    /**
     * AI 爆款视频列表ViewModel数据
     */
    val aiHotVideoOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) { page, pageSize ->
        val list = ArrayList<TaskInfo>()
        // Items are high_burning_cutting TaskInfo, not a main-module bean.
        list.addAll(com.pribevia.haoying.main.vm.aiHotVideoOwner(page, pageSize))
        list
    }

    /**
     * 字幕提取记录列表
     */
    val speechRecognizeOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) { page, pageSize ->
        val list = ArrayList<ResponseVideoToScriptDetail>()
        list.addAll(loadSpeechRecognizePages(page, pageSize))
        list
    }

    /**
     * 视频转文字记录列表数据
     */
    val videoToTextOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<ResponseVideoToScriptDetail>()
        // Shares ResponseVideoToScriptDetail with speechRecognizeOwner but loads through its own
        // invokable VideoToTextOwnerList.
        values.addAll(VideoToTextOwnerList()(page, pageSize))
        values
    }

    /**
     * AI文案列表数据
     */
    val aiCopywritingOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<ResponseAiCopywritingDetail>()
        values.addAll(loadAiCopywritingTasks(page, pageSize))
        values
    }

    /**
     * AI文/图生图列表数据
     */
    val aiImageToImageOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<ResponseAiImageToImageDetail>()
        values.addAll(com.pribevia.haoying.main.vm.aiImageToImageOwner(page, pageSize))
        values
    }

    /**
     * AI账号搭建列表数据
     */
    val aiAccountOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<ResponseAiAccountDetail>()
        // As with dupBackendDataOwner, a null result from the loader becomes an empty page.
        values.addAll(loadAiAccountTasks(page, pageSize).orEmpty())
        values
    }

    /**
     * 一键成片列表数据
     */
    val oneClickFilmOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<ResponseOneClickFilmProject>()
        values.addAll(loadOneClickFilmProjects(page, pageSize))
        values
    }

    /**
     * AI 漫剧列表
     */
    val aiDramaOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<ResponseOneClickFilmProject>()
        values.addAll(loadAiDramaTasks(page, pageSize))
        values
    }

    /**
     * 音源分离记录数据
     */
    val audioSeparateOwner by pagerDataOwner(config = PagingConfig(pageSize = 30, initialLoadSize = 30)) {page, pageSize ->
        val values = ArrayList<ResponseAudioSeparateDetail>()
        values.addAll(com.pribevia.haoying.main.vm.audioSeparateOwner(page, pageSize))
        values
    }

    /**
     * Plain setter for tag, callable from outside the module, where the internal property is not
     * visible.
     */
    fun setTag(mTag: Int) {
        tag = mTag
    }

    fun savePic(picUrl: String, isGif: Boolean,activity: Activity) {
        // Runs on the IO dispatcher within viewModelScope, so the save is cancelled when the view
        // model is cleared, and the activity stays referenced until the coroutine ends.
        viewModelScope.launch(Dispatchers.IO) {
            savePicToAlbum(activity, picUrl, isGif, this@AiMyTaskListModel)
        }
    }

    /**
     * sucess runs in the same aIApi block right after removeTask(taskId), so it is reached only if
     * that call completes without throwing.
     */
    fun removeTask(taskId: String,sucess: () -> Unit){
        aIApi {
            removeTask(taskId)
            sucess()
        }
    }

    /**
     * List order is tab order. For example, with Works off, one-click film on and AI drama off,
     * the list holds 16 tags: the 15 unconditional ones plus ONE_CLICK_FILM. With both flags on it
     * holds 17.
     */
    fun getTagData(): MutableList<HistoryTag> {
        // Works 模式只展示作品相关的 tag
        if (ProductConfig.isKwjjWorksEnabled()) return buildWorksTags()
        return mutableListOf<HistoryTag>().apply {
            add(HistoryTag(TaskHistoryType.IMAGE_2_VIDEO, "图生视频"))
            add(HistoryTag(TaskHistoryType.HIGH_BURNING, "超燃混剪"))
            if (ProductConfig.isOneClickFilmEnabled()) add(HistoryTag(TaskHistoryType.ONE_CLICK_FILM, "一键成片"))
            if (ProductConfig.isAiDramaEnabled()) add(HistoryTag(TaskHistoryType.AI_DRAMA, "AI 漫剧"))
            add(HistoryTag(TaskHistoryType.DUP_DE_WEIGHT, "短剧二创"))
            add(HistoryTag(TaskHistoryType.VIDEO_COMMENTARY, "短剧解说"))
            add(HistoryTag(TaskHistoryType.WALLPAPER, "AI生图"))
            add(HistoryTag(TaskHistoryType.NOVEL_TWEET, "小说推文"))
            add(HistoryTag(TaskHistoryType.TALK_MAN, "数字人"))
            add(HistoryTag(TaskHistoryType.AI_MUSIC, "AI音乐创作"))
            add(HistoryTag(TaskHistoryType.SPEECH_RECOGNIZE, "字幕提取"))
            add(HistoryTag(TaskHistoryType.VIDEO_TO_TEXT, "视频转文字"))
            add(HistoryTag(TaskHistoryType.AUDIO_SEPARATE, "音源分离"))
            add(HistoryTag(TaskHistoryType.AI_COPYWRITING, "AI文案"))
            add(HistoryTag(TaskHistoryType.AI_IMAGE_TO_IMAGE, "AI文/图生图"))
            add(HistoryTag(TaskHistoryType.AI_ACCOUNT_SETUP, "AI账号搭建"))
            add(HistoryTag(TaskHistoryType.TEXT_2_VIDEO, "文生视频"))
        }
    }

    /**
     * Works 版本专用 tag 列表
     */
    private fun buildWorksTags(): MutableList<HistoryTag> = mutableListOf<HistoryTag>().apply {
        // Seven tags. AI_HOT_VIDEO is added only here, so in this method it is offered only in
        // Works mode.
        add(HistoryTag(TaskHistoryType.AI_HOT_VIDEO, "AI爆款视频"))
        add(HistoryTag(TaskHistoryType.IMAGE_2_VIDEO, "图生视频"))
        add(HistoryTag(TaskHistoryType.TEXT_2_VIDEO, "文生视频"))
        add(HistoryTag(TaskHistoryType.AI_COPYWRITING, "AI文案"))
        add(HistoryTag(TaskHistoryType.TALK_MAN, "数字人"))
        add(HistoryTag(TaskHistoryType.AI_MUSIC, "AI音乐创作"))
        add(HistoryTag(TaskHistoryType.AI_IMAGE_TO_IMAGE, "AI文/图生图"))
    }
}
