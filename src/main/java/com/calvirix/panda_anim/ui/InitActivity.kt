/*
 * Collects a video, a scene, an aspect ratio and a subtitle toggle from the user, then turns them
 * into an InitConfig for CheckScriptActivity. A video path comes from a link download or the local
 * media picker through setVideoPath, which swaps the import panel for the imported panel. The
 * scene list and ratio buttons keep selectedSceneData and ratio current. On commit, a non-VIP user
 * is sent to the VIP page. Otherwise the scene data becomes a template, the video's audio is
 * extracted and uploaded, and a remote audio-to-text task is polled for subtitles before the next
 * screen opens and this one finishes.
 */
package com.calvirix.panda_anim.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.Medias
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.guide.GuideVideoActivity
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.databinding.PandaAnimActInitBinding
import com.calvirix.panda_anim.bean.Constants
import com.calvirix.panda_anim.bean.InitConfig
import com.calvirix.panda_anim.bean.OptionItem
import com.calvirix.panda_anim.bean.Ratio
import com.calvirix.panda_anim.bean.SceneTemplate
import com.calvirix.panda_anim.bean.Subtitle
import com.calvirix.panda_anim.adapter.OptionAdapter
import com.calvirix.panda_anim.cDNApi
import com.calvirix.panda_anim.pandaAnimInterface
import com.calvirix.panda_anim.utils.ChannelUtil
import com.calvirix.panda_anim.utils.FileManager
import com.calvirix.panda_anim.utils.SceneTemplateUtil
import com.calvirix.panda_anim.vm.ConfigViewModel
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats
import com.calvirix.transfer_file.UploadUtils
import com.calvirix.ui.DownloadByLinkDialog
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InitActivity : BaseActivity<PandaAnimActInitBinding>() {
    /**
     * An empty string means no video is chosen: commit rejects a blank path, and reselecting
     * resets it to empty.
     */
    private var videoPath: String = ""
    /**
     * The default ratio is highlighted by selectRatio at the end of initView and mapped to an
     * output size by getResolutionForRatio.
     */
    private var ratio = Ratio.SIZE_16_9
    /**
     * Stays null until the scene list loads or the user taps a scene; commit refuses null or blank
     * data.
     */
    private var selectedSceneData: String? = null
    /**
     * Both holders are lazy, so the view model and the account provider are resolved on first
     * access through the getters below.
     */
    private val configViewModelLazy = viewModels<ConfigViewModel>()
    private val accountProviderLazy = ModuleProviderLazy(AccountProvider::class.java)
    private val configViewModel: ConfigViewModel
        get() = configViewModelLazy.value
    private val accountProvider: AccountProvider
        get() = accountProviderLazy.value

    /**
     * The checks run in a fixed order: VIP, then video, then scene. A non-VIP user is therefore
     * sent to the VIP page even with nothing selected.
     */
    private fun commit() {
        if (!UserKVOwner.isVip) {
            Stats.create(ModuleStats::class.java)
                .openVip("提交任务时会员提示框", "沙雕动画")
            val bundle = Bundle()
            bundle.putString("module", "沙雕动画")
            accountProvider.toVipPage(bundle)
            return
        }
        if (videoPath.isBlank()) {
            ToastUtils.showLong("请先选择视频")
            return
        }
        val sceneData = selectedSceneData
        if (sceneData.isNullOrBlank()) {
            ToastUtils.showLong("请选择场景")
            return
        }

        // The loading dialog is shown before the coroutine starts, so each failure branch below
        // must hide it again.
        setLoadingDialog(true, "读取场景")
        lifecycleScope.launch {
            val sceneTemplate = SceneTemplateUtil.convertUrl2Template(sceneData)
            // A null template means the scene data could not be converted; the dialog is hidden
            // before the toast and nothing else runs.
            if (sceneTemplate == null) {
                setLoadingDialog(false)
                ToastUtils.showLong("场景解析失败")
                return@launch
            }

            // The dialog is still showing here; parseSubtitleAndProceed shows it again and relies
            // on onFinally to hide it.
            parseSubtitleAndProceed(sceneTemplate)
        }
    }

    private fun showDownloadByLinkDialog() {
        // Blank input is ignored; otherwise the downloaded file's path flows into setVideoPath
        // just as a locally picked video does.
        DownloadByLinkDialog.getInstance { text ->
            if (text.isBlank()) return@getInstance
            configViewModel.downloadVideoByLink(text) {
                setVideoPath(it)
            }
        }.show(supportFragmentManager, "downloadByLink")
    }

    private fun initRatioView() {
        binding.llSize916.onClickNoAnim {
            selectRatio(Ratio.SIZE_9_16)
        }
        binding.llSize169.onClickNoAnim {
            selectRatio(Ratio.SIZE_16_9)
        }
        binding.llSize11.onClickNoAnim {
            selectRatio(Ratio.SIZE_1_1)
        }
        binding.llSize34.onClickNoAnim {
            selectRatio(Ratio.SIZE_3_4)
        }
        binding.llSize43.onClickNoAnim {
            selectRatio(Ratio.SIZE_4_3)
        }
    }

    /**
     * All five buttons are cleared before the exhaustive when sets one, so exactly one ratio
     * button ends up selected.
     */
    private fun selectRatio(ratio: Ratio) {
        this.ratio = ratio
        binding.llSize169.isSelected = false
        binding.llSize916.isSelected = false
        binding.llSize11.isSelected = false
        binding.llSize43.isSelected = false
        binding.llSize34.isSelected = false
        when (ratio) {
            Ratio.SIZE_9_16 -> {
                binding.llSize916.isSelected = true
            }

            Ratio.SIZE_16_9 -> {
                binding.llSize169.isSelected = true
            }

            Ratio.SIZE_1_1 -> {
                binding.llSize11.isSelected = true
            }

            Ratio.SIZE_3_4 -> {
                binding.llSize34.isSelected = true
            }

            Ratio.SIZE_4_3 -> {
                binding.llSize43.isSelected = true
            }
        }
    }

    /**
     * Called from both the link-download callback and the local picker result; it stores the path
     * and switches to the imported panel.
     */
    fun setVideoPath(path: String) {
        this.videoPath = path
        showImportedView()
    }

    /**
     * Returns width to height with the short side fixed at 720; for example, 3:4 gives 720 by
     * 720*4/3 = 960.
     */
    private fun getResolutionForRatio(ratio: Ratio) = when (ratio) {
        Ratio.SIZE_9_16 -> 720 to 1280
        Ratio.SIZE_16_9 -> 1280 to 720
        Ratio.SIZE_1_1 -> 720 to 720
        Ratio.SIZE_3_4 -> 720 to 960
        Ratio.SIZE_4_3 -> 960 to 720
    }

    private fun parseSubtitleAndProceed(sceneTemplate: SceneTemplate) {
        setLoadingDialog(true)
        // onFinally hides the loading dialog on every early return as well as after success.
        pandaAnimInterface(onFinally = {
            setLoadingDialog(false)
        }) {
            // A timestamped name keeps each extraction in its own file in the temp cache; the same
            // path is later passed on as InitConfig.audio.
            val audioPath =
                File(FileManager.getTempCacheDir(), "${System.currentTimeMillis()}.mp3").absolutePath
            // A false result ends the flow, since a video without an audio track gives nothing to
            // transcribe.
            val extractOk = Medias.extractAudio(videoPath, audioPath)
            if (!extractOk) {
                ToastUtils.showLong("请选择有声音的视频")
                return@pandaAnimInterface
            }

            val upload = UploadUtils.upload(audioPath)
            if (upload == null) {
                ToastUtils.showLong("上传音频失败，请检查您的网络连接")
                return@pandaAnimInterface
            }

            // The uploaded file's key is sent as audioKey; a null data field means no task was
            // created, so there is no id to poll.
            val audio2Task = audio2Text(JsonBody().apply {
                putParam("audioKey", upload.key)
            }).data
            if (audio2Task == null) {
                ToastUtils.showLong("解析字幕失败，请检查您的网络连接")
                return@pandaAnimInterface
            }

            var subtitles: List<Subtitle>? = null
            var waitCount = 0
            // Poll the audio-to-text task every 3 seconds, at most 10 times
            delay(3000)
            var text2Audio = getAudio2Text(id = audio2Task.id)
            while (true) {
                // Null data on any poll ends the flow silently: no toast is shown, and only
                // onFinally runs.
                val audioText = text2Audio.data ?: return@pandaAnimInterface
                if (audioText.status == 4) {
                    // A missing caption is treated as an empty JSON array, so it reaches the
                    // empty-list check below rather than failing to parse.
                    subtitles = Gson().fromJson<List<Subtitle>>(
                        audioText.oriRoleCaption ?: "[]",
                        object : TypeToken<List<Subtitle>>() {}.type,
                    )
                }
                // Status 4 gives subtitles and a status above 4 stops with none. Otherwise
                // waitCount grows, so the tenth unfinished reply breaks the loop after 10 requests
                // and about 30 seconds of delay.
                if (audioText.status >= 4) break
                waitCount++
                if (waitCount >= 10) break
                delay(3000)
                text2Audio = getAudio2Text(id = audio2Task.id)
            }
            // This one check covers the timeout, a status above 4, and an empty caption list.
            if (subtitles.isNullOrEmpty()) {
                ToastUtils.showLong("请选择包含对话的视频")
                return@pandaAnimInterface
            }
            // The subtitle switch is read only at this point, so changing it while polling still
            // counts.
            val showSubtitle = binding.showSubtitle.isChecked

            val checkScriptIntent = Intent(this@InitActivity, CheckScriptActivity::class.java)
            val (width, height) = getResolutionForRatio(ratio)
            checkScriptIntent.putExtra(
                "config",
                InitConfig(
                    width = width,
                    height = height,
                    subtitleList = subtitles,
                    sceneTemplate = sceneTemplate,
                    showSubtitle = showSubtitle,
                    audio = audioPath,
                )
            )
            startActivity(checkScriptIntent)
            // Finishing means Back from the script screen does not return to this setup screen.
            finish()
        }
    }

    private fun selectLocalVideo() {
        val inputBundle = Bundle()
        // The picker receives mimeType 4; its result is used only when it is RESULT_OK with data,
        // and a missing mediaPath is ignored.
        inputBundle.putInt("mimeType", 4)
        lifecycleScope.launch {
            val result = toActivityWaitResult(SelectMediaActivity::class.java, extras = inputBundle)
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val mediaPath = data.getStringExtra("mediaPath") ?: return@launch
                setVideoPath(mediaPath)
            }
        }
    }

    private fun showImportedView() {
        binding.importLayout.visibility = View.GONE
        binding.importedLayout.visibility = View.VISIBLE
        binding.tvVideoName.text =
            if (videoPath.isBlank()) "文案模式" else "视频模式"
    }

    private fun showImportView() {
        binding.importedLayout.visibility = View.GONE
        binding.importLayout.visibility = View.VISIBLE
    }

    /**
     * attachBaseVMEvent is wired first so the view model's events are handled before any click can
     * start a download.
     */
    override fun initView() {
        attachBaseVMEvent(configViewModel)

        binding.back.onClickNoAnim {
            finish()
        }
        binding.guide.onClickNoAnim {
            val bundle = Bundle()
            bundle.putString("videoUrl", "http://static.videoapp.example/course/ani_video_course.mp4")
            toActivity(GuideVideoActivity::class.java, bundle)
        }
        binding.importByAIText.onClickNoAnim {
        }
        binding.importByLink.onClickNoAnim {
            showDownloadByLinkDialog()
        }
        binding.importByLocal.onClickNoAnim {
            selectLocalVideo()
        }
        binding.tvReselectVideo.onClickNoAnim {
            // Clearing the path makes commit reject the task until a new video is set.
            videoPath = ""
            showImportView()
        }
        binding.commit.onClickNoAnim {
            commit()
        }

        val styleOptionAdapter = OptionAdapter()
        styleOptionAdapter.setOnItemClickListener {

        }
        // Disabled styles are dropped, and the first remaining style is preselected in the
        // adapter.
        cDNApi {
            val animStyleList = getAnimStyleList()
                .filter { !it.disable }
                .map { item ->
                    OptionItem(item.name, item.name, item.cover)
                }
            styleOptionAdapter.setList(animStyleList)
            styleOptionAdapter.setSelectedIndex(0)
        }

        val sceneOptionAdapter = OptionAdapter()
        sceneOptionAdapter.setOnItemClickListener {
            selectedSceneData = it.data
        }
        binding.styleList.adapter = styleOptionAdapter
        cDNApi {
            // Scene groups are flattened into one list; each item carries scene.data, which the
            // click listener copies into selectedSceneData.
            val sceneList = getAnimSceneList()
                .flatMap { responseScene ->
                    responseScene.list.map { scene ->
                        OptionItem(scene.title, scene.title, scene.cover, scene.data)
                    }
                }
            sceneOptionAdapter.setList(sceneList)
            sceneOptionAdapter.setSelectedIndex(0)
            // The preselected first scene is stored directly, so commit works without a tap; an
            // empty list leaves the field null.
            selectedSceneData = sceneList.getOrNull(0)?.data
        }
        binding.draftList.onClickNoAnim {
            toActivity(DraftListActivity::class.java)
        }
        binding.sceneList.adapter = sceneOptionAdapter
        initRatioView()
        // Applies the highlight for the current ratio, which is 16:9 unless it was changed before
        // initView.
        selectRatio(ratio)
        Constants.installDefaultRoles()
        // The drafts entry is shown only when ChannelUtil.isInner is true.
        binding.draftList.visibility= if (ChannelUtil.isInner) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.panda_anim_act_init
    }
}
