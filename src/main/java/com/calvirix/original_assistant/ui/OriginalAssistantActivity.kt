/*
 * Takes one video and a set of option ids from the screen to a rendered file. selectVideo stores
 * the picked path; the grid and the expert dialog fill modeAdapter, sourceChangeIds and
 * animationId; and commit checks video, options and login before asking the server for a task.
 * With a task id, compose builds a timeline, applies the ids in chosenIds order and compiles into
 * the cache. Its handled endings all go to onComposed, which reports to the server and then opens
 * the preview or shows a toast.
 */
package com.calvirix.original_assistant.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.App
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.bean.HttpException
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.meishe.MeisheAssetLoader
import com.calvirix.meishe.TimelineHelper
import com.calvirix.original_assistant.R
import com.calvirix.original_assistant.aIApi
import com.calvirix.original_assistant.adapter.OptionAdapter
import com.calvirix.original_assistant.bean.OptionRepository
import com.calvirix.original_assistant.databinding.OriginalAssistantActMainBinding
import com.calvirix.original_assistant.utils.FileManager
import com.calvirix.original_assistant.utils.TimeUtils
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import kotlinx.coroutines.launch
import java.io.File

/**
 * 原创助手: one video, a layout mode (分屏/画中画) and, in the expert options, source changes and
 * an animation. The extra "target" (an option's title or id) preselects that option. Submitting
 * creates the task on the server (which checks the coins), renders the video with the chosen
 * Meishe packages, tells the server whether it succeeded, and opens the result.
 */
class OriginalAssistantActivity : BaseActivity<OriginalAssistantActMainBinding>() {

    /**
     * Null leaves all three groups unselected, as preselect returns at once.
     */
    private val target: String? by stringArg()

    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)

    private val modeAdapter = OptionAdapter()

    /**
     * Null until a pick ends with RESULT_OK and a path; commit stops with a toast while it is
     * null.
     */
    private var videoPath: String? = null

    // 画面变化（多选）与炫酷动画（单选）
    private val sourceChangeIds = ArrayList<String>()
    private var animationId: String? = null

    override fun getLayoutId(): Int = R.layout.original_assistant_act_main

    override fun initData() {
        // Errors are quiet here and leave the button text as it was; a response without a price
        // changes nothing.
        aIApi(showToast = false) {
            getAiTaskPrice().data?.videoAssistantPrice?.let {
                binding.compose.text = "开始生成（消耗${it}积分）"
            }
        }
    }

    override fun initView() {
        binding.back.onClick { finish() }
        binding.question.onClick { GuideDialog().show(supportFragmentManager, "guide") }
        binding.importVideo.onClick { selectVideo() }
        binding.replaceVideo.onClick { selectVideo() }
        binding.expertOptions.onClick {
            // The dialog starts from the current choices and reports changes through two
            // callbacks, which update the activity's state and the button text.
            ExpertOptionDialog.getInstance(animationId, sourceChangeIds, { id, isChecked ->
                sourceChangeIds.remove(id)
                // Removing before re-adding keeps each id once; unchecking then checking a turns
                // [a, b] into [b, a], and compose then applies a after b.
                if (isChecked) sourceChangeIds.add(id)
                updateExpertText()
            }) {
                animationId = it
                updateExpertText()
            }.show(supportFragmentManager, "expertOption")
        }
        binding.compose.onClick { commit() }

        binding.grid.adapter = modeAdapter
        modeAdapter.setList(OptionRepository.getBaseOptions())
        preselect(target)
        updateExpertText()
    }

    /**
     * The target names an option by title or id, in any of the three groups; one that names
     * none selects nothing.
     */
    private fun preselect(target: String?) {
        target ?: return
        // Only the first match in each group counts, and a value equal to a title in one group and
        // an id in another selects in both.
        val matches = { title: String, id: String -> target == title || target == id }
        OptionRepository.getBaseOptions().firstOrNull { matches(it.title, it.id) }
            ?.let { modeAdapter.setSelectedById(it.id) }
        OptionRepository.getSourceChangeOptions().firstOrNull { matches(it.title, it.id) }
            ?.let { sourceChangeIds.add(it.id) }
        OptionRepository.getAnimationOptions().firstOrNull { matches(it.title, it.id) }
            ?.let { animationId = it.id }
    }

    private fun updateExpertText() {
        // Titles follow the repository order, not the order of picking; since source changes are
        // concatenated first, the animation's title always comes last.
        val titles = (OptionRepository.getSourceChangeOptions() + OptionRepository.getAnimationOptions())
            .filter { it.id in sourceChangeIds || it.id == animationId }
            .joinToString("、") { it.title }
        binding.expertOptions.text = "画面变化与动画：${titles.ifEmpty { "未选择" }}"
    }

    private fun selectVideo() {
        lifecycleScope.launch {
            val res = toActivityWaitResult(
                SelectMediaActivity::class.java,
                extras = bundleOf(SelectMediaActivity.ARG_INT_MIME_TYPE to SelectMediaActivity.MIME_VIDEO)
            )
            val path = res.data?.getStringExtra(SelectMediaActivity.RES_STR_MEDIA_PATH)
            // A cancelled pick, or one with no path, keeps the previous video and view state.
            if (res.resultCode != RESULT_OK || path == null) return@launch
            videoPath = path
            // The duration is in microseconds, and an unreadable file shows 0; dividing by 1000
            // passes milliseconds to TimeUtils, e.g. 12,500,000 µs becomes 12,500.
            val durationUs = NvsStreamingContext.getAVInfoFromFile(path, 0)?.duration ?: 0L
            binding.videoDuration.text = "${FileUtils.getFileName(path)}  ${TimeUtils.format2Double(durationUs / 1000)}"
            binding.importVideo.visibility = View.GONE
            binding.videoLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The chosen options in the order they are applied: the layout mode, the source changes, the
     * animation.
     */
    private fun chosenIds(): List<String> =
        listOfNotNull(modeAdapter.getSelectedItem()?.id) + sourceChangeIds + listOfNotNull(animationId)

    private fun commit() {
        Stats.create(ModuleStats::class.java).composeOriginAssistant()
        // Copied to a local so the null check still holds inside the later API block.
        val video = videoPath
        if (video == null) {
            ToastUtils.showShort("请先导入视频")
            return
        }
        val ids = chosenIds()
        if (ids.isEmpty()) {
            ToastUtils.showShort("请至少选择一种处理方式")
            return
        }
        // Checked after the local checks, so a guest is sent to log in only once the input is
        // complete, and nothing is submitted.
        if (CommonKVOwner.userLoginInfo == null) {
            accountProvider.toLoginPage(null)
            return
        }
        setLoadingDialog(true, "提交任务")
        // On error the loading dialog closes; code 10009 shows NotEnoughCoinDialog, 10007 opens
        // the coin page, and other errors get no further handling here.
        aIApi(onError = {
            setLoadingDialog(false)
            if (it is HttpException) {
                when (it.baseBean.code) {
                    "10009" -> NotEnoughCoinDialog().show(supportFragmentManager, "notEnoughCoinDialog")
                    "10007" -> accountProvider.toCoinPage()
                }
            }
        }) {
            val task = commitTask().data
            // A response without data counts as a failed submit, and no render starts.
            if (task == null) {
                setLoadingDialog(false)
                ToastUtils.showShort("提交失败")
            } else {
                // The render starts only after the server has a task, so its outcome can be
                // reported against task.id.
                compose(video, ids, task.id)
            }
        }
    }

    /**
     * Renders the video on a timeline of its own size with the chosen options, into the cache.
     */
    private fun compose(video: String, ids: List<String>, taskId: String) {
        setLoadingDialog(true, "视频生成中")
        // The task id keeps outputs apart, e.g. task 42 writes original-assistant-42.mp4 in the
        // temp cache.
        val output = File(FileManager.tempCacheDir, "original-assistant-$taskId.mp4").absolutePath
        val context = NvsStreamingContext.getInstance()
        val timeline = context?.let { TimelineHelper.createHelperByVideoSize(video, 30)?.createTimeline() }
        val clip = timeline?.appendVideoTrack()?.appendClip(video)
        // If the context, timeline or clip is missing, the task is reported as failed; a timeline
        // already made is removed from the context first.
        if (context == null || timeline == null || clip == null) {
            LogUtils.w("原创助手: 无法读取视频 $video")
            timeline?.let { context?.removeTimeline(it) }
            onComposed(taskId, null)
            return
        }
        // Ids come in chosenIds order, so effects stack mode first, then source changes, then the
        // animation; ids other than md5 and mirror are taken as package ids.
        for (id in ids) {
            when (id) {
                // 重新编码即改变MD5
                "md5" -> Unit
                "mirror" -> clip.appendBuiltinFx("Transform 2D").setFloatVal("Scale X", -1.0)
                else -> addPackage(timeline, id)
            }
        }
        // The callback lives on the shared context, so each ending clears it and removes the
        // timeline before reporting, leaving no stale callback for a later compile.
        context.setCompileCallback(object : NvsStreamingContext.CompileCallback {
            override fun onCompileProgress(timeline: NvsTimeline, progress: Int) = Unit

            override fun onCompileFinished(timeline: NvsTimeline) {
                context.setCompileCallback(null)
                context.removeTimeline(timeline)
                onComposed(taskId, output)
            }

            override fun onCompileFailed(timeline: NvsTimeline) {
                context.setCompileCallback(null)
                context.removeTimeline(timeline)
                onComposed(taskId, null)
            }
        })
        context.setCustomCompileVideoHeight(timeline.videoRes.imageHeight)
        // A false return takes the failure path here, with the same cleanup as onCompileFailed.
        if (!context.compileTimeline(timeline, 0, timeline.duration, output, 256, 2, App.aigcMeta(taskId), 0)) {
            context.setCompileCallback(null)
            context.removeTimeline(timeline)
            onComposed(taskId, null)
        }
    }

    /**
     * Installs the option's video effect package (and its licence) from the assets and lays it
     * over the whole timeline.
     */
    private fun addPackage(timeline: NvsTimeline, id: String) {
        // For id x, original-assistant/x.videofx and x.lic are copied from assets into
        // FileManager.assetDir before installing.
        val assetFile = File(FileManager.assetDir, "$id.videofx")
        val licFile = File(FileManager.assetDir, "$id.lic")
        ResourceUtils.copyFileFromAssets("original-assistant/$id.videofx", assetFile.absolutePath)
        ResourceUtils.copyFileFromAssets("original-assistant/$id.lic", licFile.absolutePath)
        val message = StringBuilder()
        // A failed install is only logged; the package is still added by its id.
        if (!MeisheAssetLoader.installAsset(id, assetFile, licFile, 0, message)) {
            LogUtils.w("原创助手: $id $message")
        }
        timeline.addPackagedTimelineVideoFx(0, timeline.duration, id)
    }

    /**
     * Tells the server how the render ended (output null: failed), then opens the result.
     */
    private fun onComposed(taskId: String, output: String?) {
        // onFinally closes the loading dialog whatever the report's result, ending the one shown
        // in compose.
        aIApi(onFinally = { setLoadingDialog(false) }) {
            if (output == null) {
                composeFailed(taskId)
                ToastUtils.showShort("视频生成失败")
            } else {
                composeSuccess(taskId)
                toActivity(VideoPreviewActivity::class.java, bundleOf("videoPath" to output))
            }
        }
    }
}
