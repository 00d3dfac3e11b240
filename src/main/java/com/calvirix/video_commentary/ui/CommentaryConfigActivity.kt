/*
 * Runs the screen where a user picks a source video, sets narration options and submits a
 * commentary task. A video comes from the picker or a link download. A picked file is first copied
 * into the temp cache. A video must be at least 30 seconds long and goes through the trim screen;
 * the result path is kept in the view model's curOriginalVideoPath, which the screen observes to
 * switch the import area. Starting composition checks phone binding and coins, and may run
 * LoadingActivity for subtitle blurring or deduplication. It then extracts and uploads the audio,
 * submits the task, saves the task's video and settings, and polls the task until it can open role
 * editing. The loading dialog stays up across these asynchronous steps, so a new exit path needs
 * its own setLoadingDialog(false).
 */
package com.calvirix.video_commentary.ui

import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.Medias
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.PermissionDialog
import com.calvirix.guide.GuideVideoActivity
import com.calvirix.link_download.DownloadByLinkInstance
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats
import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.bean.EditProperty
import com.calvirix.video_commentary.databinding.VideoCommentaryActConfigBinding
import com.calvirix.video_commentary.net.AIApi
import com.calvirix.video_commentary.net.aIApi
import com.calvirix.video_commentary.utils.FileManager
import com.calvirix.video_commentary.utils.ProtocolUtils
import com.calvirix.video_commentary.utils.UploadUtils
import com.calvirix.video_commentary.vm.CommentaryConfigViewModel
import com.calvirix.videotrim.VideoTrimActivity
import com.meicam.sdk.NvsStreamingContext
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommentaryConfigActivity : BaseActivity<VideoCommentaryActConfigBinding>() {
    private val viewModel: CommentaryConfigViewModel by viewModels()
    private val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)
    /**
     * Request code handed to the picker's forResult and checked in onActivityResult, where a
     * parameter of the same name shadows it, hence this.requestCode there.
     */
    private val requestCode = 1001
    /**
     * Coin cost shown and enforced before the server price arrives; also kept when the server
     * sends no price.
     */
    private var taskCoinPrice = 500
    /**
     * Upper bound for trimming, in seconds. The default 300 is 5 minutes until the duration config
     * replaces it.
     */
    private var maxDurationSeconds = 300

    /**
     * Both requests run independently and may finish in either order; each touches only its own
     * field and text, and a response without data leaves the defaults in place.
     */
    override fun initData() {
        attachBaseVMEvent(viewModel)
        aIApi {
            val bean = getAiTaskPrice()
            val data = bean.data ?: return@aIApi
            taskCoinPrice = data.shortplayTaskCoinPrice ?: 500
            updatePriceText()
        }
        aIApi {
            val bean = getDurationConfig()
            val data = bean.data ?: return@aIApi
            // Server value is in minutes. For example, 10 becomes 600 seconds, so the hint says 10
            // minutes and trimVideo passes maxTime 600000 ms.
            maxDurationSeconds = data.shortPlayDuration * 60
            updateDurationHint()
        }
    }

    override fun initView() {
        ProtocolUtils.initAIService(binding.tvAiService)
        // Shows the hint with the current bound, 5 minutes by default, before the config request
        // answers.
        updateDurationHint()
        viewModel.initConfig()
        bindListeners(binding)
        binding.layoutCreate.onClick { startCompose() }
        // These observers keep the switch, the role label and the import area in step with
        // view-model state, including values set by dialogs.
        viewModel.showSubtitle.observe(this) { onShowSubtitleChanged(it) }
        viewModel.voice.observe(this) { onVoiceChanged(it) }
        viewModel.curOriginalVideoPath.observe(this) { refreshImportVideoView(it) }
    }

    /**
     * Integer division is exact here because maxDurationSeconds is either the default 300 or a
     * whole number of minutes times 60.
     */
    private fun updateDurationHint() {
        binding.inputDurationHint.text = String.format(
            Locale.getDefault(),
            "请导入%d秒至%d分钟包含人声的视频",
            30,
            maxDurationSeconds / 60,
        )
    }

    private fun onShowSubtitleChanged(show: Boolean) {
        // CompoundButton only notifies its listener when the checked state actually changes, so
        // the write-back through onAutoSubtitleChanged stops after one pass.
        binding.switchAutoSubtitle.isChecked = show
    }

    private fun onVoiceChanged(voice: String?) {
        binding.tvRole.text = voice
    }

    /**
     * A null or empty path shows the import prompt; any other path hides it and shows the file
     * name instead.
     */
    private fun refreshImportVideoView(curOriginalVideoPath: String?) {
        if (TextUtils.isEmpty(curOriginalVideoPath)) {
            binding.llImportVideo.visibility = View.VISIBLE
            binding.llImportVideoSuccess.visibility = View.GONE
        } else {
            binding.llImportVideo.visibility = View.GONE
            binding.llImportVideoSuccess.visibility = View.VISIBLE
            binding.tvVideoName.text = FileUtils.getFileName(curOriginalVideoPath)
        }
    }

    private fun bindListeners(binding: VideoCommentaryActConfigBinding) {
        binding.back.onClick { finish() }
        binding.tvLocalVideo.onClick { requestStoragePermission() }
        // Clears the selection with an empty string, which refreshImportVideoView and startCompose
        // both treat like no video.
        binding.tvReselectVideo.onClick { viewModel.curOriginalVideoPath.value = "" }
        binding.tvLink.onClick { downloadVideoByLink() }
        binding.tvLink.visibility = View.VISIBLE
        binding.guide.onClick {
            toActivity(
                GuideVideoActivity::class.java,
                Bundle().apply {
                    putInt("videoResId", com.calvirix.common.R.raw.common_commentary_guide)
                },
            )
        }
        binding.llDubRole.onClick { showVoiceRoleDialog() }
        binding.llDubSetting.onClick { showVoiceVolumeDialog() }
        binding.switchAutoSubtitle.setOnCheckedChangeListener { _, isChecked -> onAutoSubtitleChanged(isChecked) }
        binding.llSettingSubtitle.onClick {
            // The three settings rows open the same dialog under the same tag and differ only in
            // the configTabId value written first: 0, 1 or 2.
            viewModel.configTabId.value = 0
            VideoCommentaryConfigDlg().show(supportFragmentManager, "AIVideoRecreateConfigDlg")
        }
        binding.llSettingDeduplication.onClick {
            viewModel.configTabId.value = 1
            VideoCommentaryConfigDlg().show(supportFragmentManager, "AIVideoRecreateConfigDlg")
        }
        binding.llSettingSize.onClick {
            viewModel.configTabId.value = 2
            VideoCommentaryConfigDlg().show(supportFragmentManager, "AIVideoRecreateConfigDlg")
        }
    }

    private fun onAutoSubtitleChanged(show: Boolean) {
        viewModel.showSubtitle.value = show
    }

    override fun getLayoutId() = R.layout.video_commentary_act_config

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK, or that belong to another request code, are ignored; only the
        // first picked URI is used, matching maxSelectable(1).
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode != this.requestCode) {
            return
        }
        val uris = Matisse.obtainResult(data)
        if (uris.size > 0) {
            val uri = uris[0]
            loadVideoFromUri(uri)
        }
    }

    /**
     * Copying a content URI can be slow, so it runs on the IO scheduler. The result hops back to
     * the main thread because the views and LiveData.value must be touched there.
     */
    private fun loadVideoFromUri(uri: Uri) {
        setLoadingDialog(true)
        Schedulers.io().scheduleDirect { copyVideoToCache(uri) }
    }

    private fun copyVideoToCache(uri: Uri) {
        val videoFile = UriExtUtils.copyUri2Cache(uri, FileManager.getTempCacheDir())
        AndroidSchedulers.mainThread().scheduleDirect { onVideoCopied(videoFile) }
    }

    private fun onVideoCopied(videoFile: File?) {
        setLoadingDialog(false)
        // A failed copy yields null and ends with a toast.
        if (videoFile == null) {
            ToastUtils.showLong("视频文件异常，请重新选择视频")
            return
        }
        // 判断视频时长
        if (Medias.getDurationMp(videoFile.absolutePath) < 30 * 1000) {
            ToastUtils.showLong("视频过短，请选择30秒以上视频")
            return
        }
        // The path is stored before trimming, so the import area shows this video even if the trim
        // screen is cancelled; a trimmed result replaces it later.
        viewModel.curOriginalVideoPath.value = videoFile.absolutePath
        trimVideo(videoFile.absolutePath)
    }

    override fun onResume() {
        super.onResume()
        // The balance is reread from UserKVOwner each time the screen resumes, so returning from
        // another screen refreshes the shown coins.
        updatePriceText()
    }

    private fun updatePriceText() {
        // With no user info the balance counts as 0.
        val remainCoins = UserKVOwner.userInfo?.allCoins ?: 0
        binding.tvPrice.text = String.format(
            Locale.getDefault(),
            "将消耗%d积分，当前剩余%d积分",
            taskCoinPrice,
            remainCoins,
        )
    }

    /**
     * Chain: extract audio, upload it, submit the task with the audio key and voice name, save the
     * local task files, then poll. The onError hook only hides the loading dialog.
     */
    private fun submitVideo(video: String) {
        extractAudio(video) { audioKey ->
            aIApi(onError = {
                setLoadingDialog(false)
            }) {
                val bean = submitTask(JsonBody().apply {
                    putParam("audioKey", audioKey)
                    putParam("voiceName", viewModel.voiceName.value)
                })
                val data = bean.data ?: run {
                    setLoadingDialog(false)
                    ToastUtils.showLong("任务提交失败")
                    return@aIApi
                }
                // 保存文件
                saveTaskFiles(data.id, video)
                waitTaskComplete(this, data.id)
            }
        }
    }

    /**
     * Copies the chosen video to the task's video file and writes the current edit settings as
     * JSON. Empty LiveData values fall back to a default voice, volume 1, size 720 and both
     * subtitle flags off.
     */
    fun saveTaskFiles(taskId: String, video: String) {
        FileManager.getTaskVideoFile(taskId).let { FileUtils.copy(video, it.absolutePath) }
        EditProperty(
            viewModel.voiceName.value ?: "zh-CN-XiaochenNeural",
            viewModel.voiceVolume.value ?: 1f,
            viewModel.videoSize.value ?: 720,
            viewModel.selectedDeSubtitleArea,
            viewModel.addSubtitle.value ?: false,
            viewModel.showSubtitleBg.value ?: false,
        ).also {
            FileManager.getTaskConfigFile(taskId).writeText(Gson().toJson(it))
        }
    }

    private fun requestStoragePermission() {
        PermissionDialog.checkPermission(this, "我们需要调用您的存储权限，用来访问相册") {
            // A denial only shows a toast; any other result opens the picker.
            when (it) {
                PermissionDialog.PERMISSION_DENIED -> {
                    ToastUtils.showLong("请给予存储权限用来访问相册")
                }

                else -> {
                    openVideoPicker()
                }
            }
        }
    }

    private fun openVideoPicker() {
        // Picks exactly one video with originals disabled; the result comes back through
        // onActivityResult under requestCode.
        Matisse.from(this)
            .choose(MimeType.ofVideo(), false)
            .showSingleMediaType(true)
            .countable(true)
            .maxSelectable(1)
            .originalEnable(false)
            .imageEngine(GlideEngine())
            .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
            .forResult(requestCode)
    }

    private fun downloadVideoByLink() {
        // The first lambda mirrors the downloader's loading state. The second gets the saved path,
        // applies the same 30-second minimum as local import, then trims. Unlike local import, the
        // path is not stored first, so cancelling the trim keeps the earlier selection.
        DownloadByLinkInstance.show(supportFragmentManager, { showLoading, text ->
            setLoadingDialog(showLoading, text)
        }) { videoPath ->
            // 判断视频时长
            if (Medias.getDurationMp(videoPath) < 30 * 1000) {
                ToastUtils.showLong("视频过短，请选择30秒以上视频")
            } else {
                trimVideo(videoPath)
            }
        }
    }

    /**
     * Returns false and opens the bind-phone page when the logged-in user still has to bind a phone.
     */
    private fun ensureBindPhone(): Boolean {
        // Only a logged-in user flagged by needBindPhone is checked, and a stored non-empty phone
        // still passes.
        if (CommonKVOwner.userLoginInfo != null && CommonKVOwner.needBindPhone) {
            if (UserKVOwner.userInfo?.phone.isNullOrEmpty()) {
                // Resolves AccountProvider under a lock on ProviderManager. It reuses the cached
                // instance or creates the registered class, initialises it with the application
                // context and caches it. Any creation error is printed and leaves null, which then
                // throws.
                val provider = synchronized(ProviderManager) {
                    var found = ProviderManager.providers[AccountProvider::class.java] as? AccountProvider
                    if (found == null) {
                        val providerClass = ProviderManager.providerClassMap[AccountProvider::class.java]
                        if (providerClass != null) {
                            try {
                                val instance = providerClass.newInstance() as AccountProvider
                                instance.init(ProviderManager.getSafeApplication().applicationContext)
                                ProviderManager.providers[AccountProvider::class.java] = instance
                                found = instance
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    found
                } ?: throw NullPointerException(
                    "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
                )
                provider.toBindPhonePage()
                return false
            }
        }
        return true
    }

    private fun startCompose() {
        // The stats event is sent before any check, so it counts every tap, including ones stopped
        // below.
        Stats.create(ModuleStats::class.java).commitVideoCommentary()
        if (!ensureBindPhone()) return
        // An empty path left by the reselect button is turned into null here, so it takes the same
        // branch as no selection.
        val video = viewModel.curOriginalVideoPath.value?.ifEmpty { null } ?: run {
            ToastUtils.showLong("请先选择视频")
            return
        }
        val remainCoins = UserKVOwner.userInfo?.allCoins ?: 0
        if (remainCoins < taskCoinPrice) {
            ToastUtils.showLong("积分不足")
            // With too few coins, users with a vipLevel above 0 go to the coin page and all others
            // see NotEnoughCoinDialog.
            if ((UserKVOwner.userInfo?.vipLevel ?: 0) > 0){
                accountProvider.toCoinPage()
            }else{
                NotEnoughCoinDialog().show(supportFragmentManager,"notEnoughCoinDialog")
            }
            return
        }
        val removeSubtitle = viewModel.removeSubtitle.value ?: false
        val subtitleArea = viewModel.selectedDeSubtitleArea
        val deduplicationMode: String = viewModel.deduplicationModeId.value ?: ""
        setLoadingDialog(true)
        // LoadingActivity runs only when subtitle removal is on with a non-empty area, or a
        // deduplication mode is set; otherwise the picked file is submitted as is.
        if ((removeSubtitle && !subtitleArea.isEmpty()) || deduplicationMode.isNotEmpty()) {
            val bundle = Bundle().apply {
                putString("filePath", video)
                putString("duplicateTypeId", viewModel.deduplicationModeId.value ?: "")
                if (viewModel.removeSubtitle.value == true && !viewModel.selectedDeSubtitleArea.isEmpty()) {
                    // The blur rectangle is stored in pixels and is passed as fractions of the
                    // video size. For example, on a 1080x1920 video, left 0, top 900, right 1080,
                    // bottom 1080 become 0, 0.46875, 1, 0.5625.
                    val selectedVideoInfo = NvsStreamingContext.getAVInfoFromFile(video, 0)
                    val dimension = selectedVideoInfo?.getVideoStreamDimension(0)
                    // Without readable video dimensions the rectangle cannot be scaled, so the
                    // flow stops and the dialog is hidden.
                    if (dimension == null) {
                        setLoadingDialog(false)
                        ToastUtils.showLong("视频文件异常，请重新选择视频")
                        return
                    }
                    val rect = viewModel.selectedDeSubtitleArea
                    putParcelable(
                        "blurArea",
                        RectF(
                            rect.left.toFloat() / dimension.width,
                            rect.top.toFloat() / dimension.height,
                            rect.right.toFloat() / dimension.width,
                            rect.bottom.toFloat() / dimension.height,
                        )
                    )
                }
            }
            // The coroutine is bound to the activity's lifecycle. Only an OK result that carries a
            // "path" extra continues to submission.
            lifecycleScope.launch {
                val result = toActivityWaitResult(LoadingActivity::class.java, extras = bundle)
                val path = result.data?.getStringExtra("path")
                if (result.resultCode == Activity.RESULT_OK && path != null) {
                    submitVideo(path)
                } else {
                    setLoadingDialog(false)
                    ToastUtils.showLong("视频去重失败")
                }
            }
        } else {
            submitVideo(video)
        }
    }

    /**
     * 视频裁剪
     * */
    private fun trimVideo(videoPath: String) {
        // Opens the trim screen with a 30 s minimum and maxDurationSeconds as the maximum, both in
        // milliseconds. The noTrimIfNoChanged flag is passed along. The selection is replaced only
        // by an OK result that carries trimVideoPath.
        lifecycleScope.launch {
            val result = toActivityWaitResult(
                VideoTrimActivity::class.java,
                extras = Bundle().apply {
                    putBoolean("noTrimIfNoChanged", true)
                    putString("videoPath", videoPath)
                    putLong("minTime", 30 * 1000L)
                    putLong("maxTime", maxDurationSeconds * 1000L)
                }
            )
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data ?: return@launch
                val trimMedia = intent.getStringExtra("trimVideoPath") ?: return@launch
                viewModel.curOriginalVideoPath.value = trimMedia
            }
        }
    }

    private fun showVoiceVolumeDialog() {
        // The volume dialog opens only once the view model holds a volume.
        val volume = viewModel.voiceVolume.value ?: return
        VolumeDlg.getInstance(volume) {
            viewModel.voiceVolume.value = it
        }.show(supportFragmentManager, "AIVoiceVolumeDlg")
    }

    private fun showVoiceRoleDialog() {
        val voiceName = viewModel.voiceName.value ?: return
        // An unset speed or one below 0.5 starts the dialog at 1.0. For example, 0.3 opens as 1.0,
        // while 0.8 stays 0.8.
        val voiceSpeed = if ((viewModel.voiceSpeed.value ?: 0F) >= 0.5F) {
            viewModel.voiceSpeed.value!!
        } else {
            1.0f
        }
        // The first callback stores the picked role's title and voice name, plus the speed
        // captured when the dialog opened. The second stores speed changes.
        VoiceRoleDlg.getInstance(voiceName, voiceSpeed, { role ->
            viewModel.voice.value = role.title
            viewModel.voiceName.value = role.voiceName
            viewModel.voiceSpeed.value = voiceSpeed
        }) { speed ->
            viewModel.voiceSpeed.value = speed
        }.show(supportFragmentManager, "AINovelVoiceRoleDlg")
    }

    /**
     * Extracts the audio into a temp mp3 named by the current time in milliseconds, asks for an
     * upload token and uploads the file. Only a non-null upload result reaches the callback; a
     * missing token, a null upload result or a failed extraction ends with a toast and the dialog
     * hidden.
     */
    private fun extractAudio(video: String, callback: (audioKey: String) -> Unit) {
        setLoadingDialog(true)
        val audio = File(
            FileManager.getTempCacheDir(),
            "${System.currentTimeMillis()}.mp3"
        ).absolutePath
        Medias.extraceAudioAsync(video, audio) { success ->
            if (success) {
                aIApi {
                    val tokenBean = getUpToken()
                    val token = tokenBean.data ?: run {
                        setLoadingDialog(false)
                        ToastUtils.showLong("文件上传失败")
                        return@aIApi
                    }
                    UploadUtils.upload(audio, token) {
                        if (it == null) {
                            setLoadingDialog(false)
                            ToastUtils.showLong("文件上传失败")
                            return@upload
                        }
                        callback(it)
                    }
                }
            } else {
                setLoadingDialog(false)
                ToastUtils.showLong("音频提取失败，请选择含有音频的视频")
            }
        }
    }

    /**
     * Polls every 2 seconds by calling itself. An unsuccessful response or a status below 4 waits
     * and asks again for as long as that holds. Status 4 continues to role editing, and any higher
     * status ends with a failure toast. A response without data stops at once.
     */
    suspend fun waitTaskComplete(api: AIApi, taskId: String) {
        delay(2000L)
        val tasDetailBean = api.getTaskDetail(taskId)
        val taskDetailData = tasDetailBean.data ?: run {
            setLoadingDialog(false)
            ToastUtils.showLong("解说台词解析失败")
            return
        }
        val taskStatus = taskDetailData.status
        if (tasDetailBean.isSucess() && taskStatus >= 4) {
            if (taskStatus == 4) {
                // An empty caption list ends with a toast and closes this screen.
                if (taskDetailData.oriRoleCaption.isEmpty()) {
                    ToastUtils.showLong("字幕为空，不能继续处理")
                    finish()
                } else {
                    // The captions are saved as JSON under the task id before RoleChatEditActivity
                    // is opened with only that id.
                    FileManager.getTaskCaptionFile(taskId)
                        .writeText(Gson().toJson(taskDetailData.oriRoleCaption))
                    // 跳到角色识别
                    toActivity(
                        RoleChatEditActivity::class.java,
                        Bundle().apply {
                            putString("taskId", taskId)
                        },
                    )
                    setLoadingDialog(false)
                }
            } else {
                setLoadingDialog(false)
                ToastUtils.showLong("解说台词解析失败")
            }
        } else {
            waitTaskComplete(api, taskId)
        }
    }
}
