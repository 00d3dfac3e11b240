/*
 * Shows the shots of one storyboard, previews the selected shot, saves shot media to the album and
 * composes all shots into one video. The storyboard comes from the intent and the shot list stays
 * empty until requestProjectDetail returns and applyProjectDetail fills it, so both buttons only
 * toast and re-request before then. Composing runs on an IO coroutine. It prepares each shot's
 * local video or image, audio and duration two shots at a time. A non-drama project then renders
 * one clip per shot and concatenates them, and a drama project hands all assets to
 * storyboardComposer. Editor callbacks are turned into blocking calls with CountDownLatch, and
 * lastProgress plus aigcPaths are shared between these steps.
 */
package com.pribevia.haoying.main.ui.activity

import android.os.Bundle
import android.os.SystemClock
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.AIOneClickStoryboardShotAdapter
import com.pribevia.haoying.main.bean.OneClickStoryboard
import com.pribevia.haoying.main.bean.OneClickStoryboardShot
import com.pribevia.haoying.main.bean.ResponseOneClickFilmProject
import com.pribevia.haoying.main.bean.mapStoryboardShotsWithLocal
import com.pribevia.haoying.main.compose.StoryboardMeisheComposer
import com.pribevia.haoying.main.compose.StoryboardMeisheShotAsset
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickComposeVideoBinding
import com.pribevia.haoying.main.net.aiOneClickFilmApi
import com.pribevia.haoying.main.ui.dialog.OneClickFilmConfirmDialog
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.AigcImageSaveHelper
import com.pribevia.haoying.main.utils.OneClickFilmTtsHelper
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.Medias
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.provider.tts.TTSProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.editor.utils.FileManager
import com.calvirix.transfer_file.DownloadUtil
import com.calvirix.video_player.startPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.resume

class AIOneClickComposeVideoActivity : BaseActivity<MainActivityAiOneClickComposeVideoBinding>() {

    companion object {
        const val ARG_STORYBOARD = "arg_storyboard"
        const val ARG_SELECTED_INDEX = "arg_selected_index"

        /**
         * Packs the keys read back by the storyboard lazy property and initView; the storyboard
         * travels as a Serializable, and the index is clamped later, so a negative value becomes
         * 0.
         */
        fun buildExtras(storyboard: OneClickStoryboard, selectedIndex: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARG_STORYBOARD, storyboard)
                putInt(ARG_SELECTED_INDEX, selectedIndex)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.main_activity_ai_one_click_compose_video

    private val editorProvider: EditorProvider by ModuleProviderLazy(EditorProvider::class.java)
    private val ttsProvider: TTSProvider by ModuleProviderLazy(TTSProvider::class.java)
    private val storyboardComposer = StoryboardMeisheComposer()

    /**
     * A missing extra or one of another type falls back to a default OneClickStoryboard; initView
     * then finishes the activity if its projectId is not positive.
     */
    private val storyboard: OneClickStoryboard by lazy {
        val raw = intent.getSerializableExtra(ARG_STORYBOARD) as? OneClickStoryboard
        raw ?: OneClickStoryboard()
    }
    /**
     * Picks the compose path, the duration rule in resolveShotDuration and whether
     * prepareComposeShotAsset fetches an image even when a video exists.
     */
    private val isDramaProject: Boolean
        get() = storyboard.isDrama

    /**
     * Only applyProjectDetail fills this list, and the IO coroutines read it and write local paths
     * back into its shots.
     */
    private val shots = arrayListOf<OneClickStoryboardShot>()
    private val shotAdapter = AIOneClickStoryboardShotAdapter()
    private var selectedIndex = 0
    /**
     * Gets a fresh output file for each compose, in both the merge path and composeWithMeishe.
     */
    var outputVideoPath: String = ""
    /**
     * The source the player was started with; releasePlayer clears it so the next refreshPreview
     * restarts playback even for the same path.
     */
    private var previewPath: String = ""
    /**
     * The highest percent shown so far; -1 lets the first 0% update through, and composeAllShots
     * resets it for each run.
     */
    private var lastProgress = -1
    /**
     * Files that already carry the AIGC label, either merged shot clips or tagged copies;
     * ensureAigcVideo returns these as they are, and coroutines on IO threads add to the set.
     */
    private val aigcPaths = ConcurrentHashMap.newKeySet<String>()

    /**
     * localAudio is never null because preparation fails without audio, and at least one of
     * localVideo or localImage is non-blank.
     */
    data class ComposeShotAsset(
        val shot: OneClickStoryboardShot,
        val localImage: String?,
        val localAudio: String,
        val localVideo: String?,
        val durationSec: Float
    )

    /**
     * prepareComposeShotAsset fills exactly one of the two fields; composeAllShots treats a null
     * asset as failure and shows errorMessage.
     */
    data class ComposeShotPrepareResult(
        val asset: ComposeShotAsset? = null,
        val errorMessage: String? = null
    )

    override fun initView() {
        // Only the lower bound is clamped here; the upper bound is clamped once shots arrive, and
        // until then getOrNull in refreshPreview absorbs any index.
        selectedIndex = intent.getIntExtra(ARG_SELECTED_INDEX, 0).coerceAtLeast(0)
        binding.titlebar.setInfo(TitleBarInfo(storyboard.title()))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        // Returning here skips adapter setup and the detail request, so nothing else runs for an
        // unusable project.
        if (storyboard.projectId <= 0) {
            ToastUtils.showShort("项目信息异常")
            finish()
            return
        }

        shotAdapter.shotsEditable = false
        shotAdapter.selectedIndex = selectedIndex
        binding.rvShots.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShots.adapter = shotAdapter
        shotAdapter.setList(shots)
        // Releasing first clears previewPath, so refreshPreview always starts the newly selected
        // shot's video rather than keeping the old player.
        shotAdapter.setOnItemClickListener { _, _, position ->
            releasePlayer()
            selectedIndex = position
            shotAdapter.selectedIndex = selectedIndex
            shotAdapter.notifyDataSetChanged()
            refreshPreview()
        }

        binding.btnSaveMedia.onClick {
            saveAllShotMedia()
        }

        binding.btnComposeVideo.onClick {
            handleComposeVideoClick()
        }

        // Shots are still empty here, so this only has an effect if a later call fills them;
        // requestProjectDetail triggers the real preview through applyProjectDetail.
        refreshPreview()
        requestProjectDetail()
    }

    override fun onDestroy() {
        // The player is released before the base class tears down, while the binding is still
        // usable.
        releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        binding.playerView.player?.pause()
        super.onPause()
    }

    private fun applyProjectDetail(data: ResponseOneClickFilmProject) {
        // The current shots are passed to the mapping; an empty result returns early and keeps the
        // existing list, selection and preview.
        val updatedShots = data.mapStoryboardShotsWithLocal(shots)
        if (updatedShots.isEmpty()) return
        shots.clear()
        shots.addAll(updatedShots)
        // Keeps the selection valid for the new list, e.g. selectedIndex 5 with 3 shots becomes 2.
        selectedIndex = selectedIndex.coerceIn(0, (shots.size - 1).coerceAtLeast(0))
        shotAdapter.selectedIndex = selectedIndex
        shotAdapter.setList(shots)
        shotAdapter.notifyDataSetChanged()
        refreshPreview()
    }

    /**
     * Stops overlapping detail requests; onFinally clears it whether the call succeeded or failed.
     */
    private var requestingDetail = false

    private fun requestProjectDetail() {
        if (isDestroyed || isFinishing || storyboard.projectId <= 0 || requestingDetail) {
            return
        }
        requestingDetail = true
        // onError is empty, so a failed request shows nothing; the save and compose buttons call
        // this again when the list is still empty.
        aiOneClickFilmApi(onError = { }, onFinally = { requestingDetail = false }) {
            val api = this
            // A response without data returns without touching the UI.
            val data = api.getModel(storyboard.projectId, storyboard.projectType).data ?: return@aiOneClickFilmApi
            // The result is applied on the main thread, and the activity state is checked again
            // because it may have finished while the request was running.
            runOnUiThread {
                if (!isDestroyed && !isFinishing) {
                    applyProjectDetail(data)
                }
            }
        }
    }

    private fun refreshPreview() {
        val shot = shots.getOrNull(selectedIndex) ?: return
        // A local file is preferred over the remote URL, for both video and, below, the thumbnail.
        val videoPath = shot.localVideoPath.ifBlank { shot.videoUrl }
        if (videoPath.isNotBlank()) {
            binding.playerView.isVisible = true
            binding.ivPreview.isVisible = false
            // Playback restarts only on a new source or a missing player, so re-applying detail
            // with the same path keeps the current clip playing.
            if (previewPath != videoPath || binding.playerView.player == null) {
                releasePlayer()
                previewPath = videoPath
                binding.playerView.startPlay(videoPath)
            }
        } else {
            releasePlayer()
            binding.playerView.isVisible = false
            binding.ivPreview.isVisible = true
            val imagePath = shot.localThumbPath.ifBlank { shot.thumbUrl }
            if (imagePath.isNotBlank()) {
                Glide.with(binding.ivPreview).load(imagePath).into(binding.ivPreview)
            } else {
                // Used when the shot has neither video nor image yet.
                binding.ivPreview.setImageResource(R.drawable.main_ai_task_loading2)
            }
        }
    }

    /**
     * Image and video are counted separately, so one shot can add two results; e.g. three shots
     * with two saved images and one failed video download end in a toast of 2 saved and 1 failed.
     */
    private fun saveAllShotMedia() {
        if (shots.isEmpty()) {
            ToastUtils.showShort("镜头数据加载中，请稍后重试")
            requestProjectDetail()
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO coroutine and keeps only shots that have at least one local or remote
            // image or video.
            val mediaShots = shots.filter {
                it.localThumbPath.isNotBlank() || it.thumbUrl.isNotBlank() ||
                    it.localVideoPath.isNotBlank() || it.videoUrl.isNotBlank()
            }
            if (mediaShots.isEmpty()) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort("暂无可保存的图片或视频")
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                setLoadingDialog(true, "正在保存图片视频")
            }
            var successCount = 0
            var failCount = 0
            try {
                val cacheDir = FileManager.get().fileCacheDirectory
                mediaShots.forEach { shot ->
                    if (shot.localThumbPath.isNotBlank() || shot.thumbUrl.isNotBlank()) {
                        // May download the thumbnail and writes the local path back into the shot,
                        // so later saves and composes reuse it.
                        val imagePath = ensureLocalImage(shot, cacheDir)
                        if (imagePath.isNullOrBlank() || !FileUtils.isFileExists(imagePath)) {
                            failCount++
                        } else {
                            // The album copy path comes from AigcImageSaveHelper.prepareForAlbum,
                            // and images are saved with rename false while videos use true.
                            val savePath = AigcImageSaveHelper.prepareForAlbum(imagePath)
                            if (saveMediaToAlbum(savePath, rename = false)) {
                                successCount++
                            } else {
                                failCount++
                            }
                        }
                    }
                    if (shot.localVideoPath.isNotBlank() || shot.videoUrl.isNotBlank()) {
                        val videoPath = ensureLocalVideo(shot, cacheDir)
                        if (videoPath.isNullOrBlank() || !FileUtils.isFileExists(videoPath)) {
                            failCount++
                            return@forEach
                        }
                        // The video is labeled before saving; files already in aigcPaths, such as
                        // composed shot clips, skip the relabel.
                        val aigcVideoPath = ensureAigcVideo(videoPath)
                        if (aigcVideoPath == null) {
                            failCount++
                            return@forEach
                        }
                        if (saveMediaToAlbum(aigcVideoPath, rename = true)) {
                            successCount++
                        } else {
                            failCount++
                        }
                    }
                }
            } catch (_: Throwable) {
                failCount++
            }
            withContext(Dispatchers.Main) {
                setLoadingDialog(false)
                // At least one success shows the saved count, with the failure count only when
                // some failed; no success at all shows a plain failure toast.
                when {
                    successCount > 0 && failCount == 0 -> ToastUtils.showShort("已保存 ${successCount} 个媒体文件到系统相册")
                    successCount > 0 -> ToastUtils.showShort("已保存 ${successCount} 个媒体文件到系统相册，失败 ${failCount} 个")
                    else -> ToastUtils.showShort("保存失败")
                }
            }
        }
    }

    private fun handleComposeVideoClick() {
        if (shots.isEmpty()) {
            ToastUtils.showShort("镜头数据加载中，请稍后重试")
            requestProjectDetail()
            return
        }
        // A shot with no local or remote video will be rendered from its image, so the user
        // confirms first; the dialog callback starts the same composeAllShots.
        val needImageFirst = shots.any { it.localVideoPath.isBlank() && it.videoUrl.isBlank() }
        if (needImageFirst) {
            OneClickFilmConfirmDialog.getInstance("还有镜头的视频没有生成，合成视频时将使用图片合成", "友情提示") {
                composeAllShots()
            }.show(supportFragmentManager, "composeVideoWithImageConfirm")
            return
        }
        composeAllShots()
    }

    private fun composeAllShots() {
        // Frees the player before the heavy compose work starts.
        releasePlayer()
        // The switch is read on the main thread before the IO coroutine starts.
        val showSubtitle = binding.switchShowSubtitle.isChecked
        lifecycleScope.launch(Dispatchers.IO) {
            val startedAt = SystemClock.elapsedRealtime()
            // First shot with no video and no image at all, checked through both local and remote
            // sources.
            val emptyIndex = shots.indexOfFirst {
                it.localVideoPath.isBlank() && it.videoUrl.isBlank() &&
                    it.localThumbPath.isBlank() && it.thumbUrl.isBlank()
            }
            // Drama projects need every shot, so one empty shot stops the run, while non-drama
            // projects just drop such shots below.
            if (isDramaProject && emptyIndex >= 0) {
                runOnUiThread {
                    ToastUtils.showShort("第${emptyIndex + 1}个镜头缺少图片或视频")
                }
                return@launch
            }

            val videoShots = if (isDramaProject) {
                shots.toList()
            } else {
                shots.filter {
                    it.localVideoPath.isNotBlank() || it.videoUrl.isNotBlank() ||
                        it.localThumbPath.isNotBlank() || it.thumbUrl.isNotBlank()
                }
            }
            if (videoShots.isEmpty()) {
                runOnUiThread {
                    ToastUtils.showShort("暂无可合成的镜头素材")
                }
                return@launch
            }

            // Reset so this run's progress starts again from 0%.
            lastProgress = -1
            setLoadingDialog(true, "正在准备合成素材")

            val cacheDir = FileManager.get().fileCacheDirectory
            val prepareStartedAt = SystemClock.elapsedRealtime()
            // Prepare shot assets two at a time
            val prepareResults = videoShots
                .withIndex()
                .chunked(2)
                .flatMap { batch ->
                    coroutineScope {
                        // Each batch's shots prepare at the same time and the next batch waits for
                        // both; flatMap keeps shot order, e.g. five shots run as [0,1], [2,3],
                        // [4].
                        batch.map { indexedShot ->
                            async {
                                prepareComposeShotAsset(indexedShot.index, indexedShot.value, cacheDir)
                            }
                        }.awaitAll()
                    }
                }

            // Any failed shot cancels the whole compose, and the toast reports the first failure
            // in shot order.
            val firstError = prepareResults.firstOrNull { it.asset == null }
            if (firstError != null) {
                withContext(Dispatchers.Main) {
                    setLoadingDialog(false)
                    ToastUtils.showShort(firstError.errorMessage ?: "素材准备失败")
                }
                return@launch
            }

            val shotAssets = prepareResults.mapNotNull { it.asset }
            LogUtils.wTag(
                "OneClickCompose",
                "素材准备完成: shots=${shotAssets.size}, concurrency=2, costMs=${SystemClock.elapsedRealtime() - prepareStartedAt}"
            )

            if (!isDramaProject) {
                // The floor of 1 second keeps the progress division below from dividing by zero.
                val totalDurationSec = shotAssets.sumOf { it.durationSec.toDouble() }
                    .toFloat()
                    .coerceAtLeast(1f)
                val subVideoPaths = arrayListOf<String>()
                var processedDurationSec = 0f

                onComposeProgress(0f)

                // Shots are rendered one at a time, and processedDurationSec carries their
                // combined length into each progress value.
                shotAssets.forEachIndexed { index, asset ->
                    val shotIndex = index + 1
                    val shot = asset.shot
                    val localVideo = asset.localVideo
                    val durationSec = asset.durationSec
                    // A subtitle is burned in only when the switch is on and the shot has
                    // non-blank voice text.
                    val useSubtitle = showSubtitle &&
                        shot.voicePrompt.trim().isNotBlank()
                    // A subtitle file is written for every shot; it is empty when subtitles are
                    // off, so the editor always gets a path.
                    val srtPath = writeSubtitleFile(
                        cacheDir = cacheDir,
                        index = index,
                        text = shot.voicePrompt,
                        durationSec = durationSec,
                        enableSubtitle = useSubtitle
                    )
                    val mergePart = FileManager.newFileInOutCacheDir(".mp4")

                    // A shot with a local video is rendered against its audio, and otherwise its
                    // image becomes a still-image clip.
                    if (!localVideo.isNullOrBlank()) {
                        val shotStartedAt = SystemClock.elapsedRealtime()
                        val success = createVideoWithAudioBlocking(
                            localVideo = localVideo,
                            localAudio = asset.localAudio,
                            subtitlePath = srtPath,
                            showSubtitle = useSubtitle,
                            durationSec = durationSec,
                            targetPath = mergePart
                        ) { progress ->
                            val currentTotal = (processedDurationSec + durationSec * progress).coerceAtMost(totalDurationSec)
                            // Rendering maps to 0–85%, e.g. 20 s total, 8 s done, a 4 s shot at
                            // 0.5 gives 10/20 × 0.85 = 0.425, shown as 42%.
                            onComposeProgress(currentTotal / totalDurationSec * 0.85f)
                        }
                        LogUtils.wTag(
                            "OneClickCompose",
                            "镜头${shotIndex}处理完成: success=$success, aigcLabel=true, subtitle=$useSubtitle, durationSec=$durationSec, costMs=${SystemClock.elapsedRealtime() - shotStartedAt}"
                        )
                        if (!success) {
                            setLoadingDialog(false)
                            ToastUtils.showShort(if (useSubtitle) "第${shotIndex}个镜头字幕合成失败" else "第${shotIndex}个镜头音频合成失败")
                            return@launch
                        }
                        // Rendered parts are recorded as labeled, so saving them later does not
                        // tag them again.
                        aigcPaths.add(mergePart)
                    } else {
                        val localImage = asset.localImage
                        if (localImage.isNullOrBlank()) {
                            setLoadingDialog(false)
                            ToastUtils.showShort("第${shotIndex}个镜头缺少图片，暂无法合成")
                            return@launch
                        }
                        val shotStartedAt = SystemClock.elapsedRealtime()
                        // The latch blocks this IO thread until either editor callback fires,
                        // which turns the callback API into sequential steps.
                        val latch = CountDownLatch(1)
                        var success = false
                        editorProvider.createSubVideo(
                            picPath = localImage,
                            audioPath = asset.localAudio,
                            srtPath = srtPath,
                            showSubtitle = useSubtitle,
                            videoTime = durationSec,
                            targetPath = mergePart,
                            fail = {
                                latch.countDown()
                            },
                            success = {
                                success = true
                                latch.countDown()
                            },
                            progress = { progress ->
                                val currentTotal = (processedDurationSec + durationSec * progress).coerceAtMost(totalDurationSec)
                                onComposeProgress(currentTotal / totalDurationSec * 0.85f)
                            }
                        )
                        latch.await()
                        LogUtils.wTag(
                            "OneClickCompose",
                            "镜头${shotIndex}图片视频处理完成: success=$success, subtitle=$useSubtitle, durationSec=$durationSec, costMs=${SystemClock.elapsedRealtime() - shotStartedAt}"
                        )
                        if (!success) {
                            setLoadingDialog(false)
                            ToastUtils.showShort("第${shotIndex}个镜头合成失败")
                            return@launch
                        }
                        aigcPaths.add(mergePart)
                        // The rendered clip becomes the shot's local video, so later previews,
                        // saves and composes treat this shot as a video.
                        shot.localVideoPath = mergePart
                    }
                    subVideoPaths.add(mergePart)
                    processedDurationSec += durationSec
                    // After each shot, progress jumps to the exact share of duration finished,
                    // e.g. 12 s of 20 s gives 51%.
                    onComposeProgress(processedDurationSec / totalDurationSec * 0.85f)
                }

                // The list file lists the parts in shot order, one line per part, each quoted path
                // after file and a tab; the millisecond timestamp keeps file names apart between
                // runs.
                val listFile = "$cacheDir/ocf_${System.currentTimeMillis()}_list.txt"
                val listContent = subVideoPaths.joinToString("\n") { "file\t'$it'" }
                if (!FileIOUtils.writeFileFromString(listFile, listContent)) {
                    setLoadingDialog(false)
                    ToastUtils.showShort("生成合成列表失败")
                    return@launch
                }

                outputVideoPath = FileManager.newFileInOutCacheDir(".mp4")
                val mergeStartedAt = SystemClock.elapsedRealtime()
                val latch = CountDownLatch(1)
                var success = false
                editorProvider.mergeSubVideo(
                    subVideoListFilePath = listFile,
                    videoTime = totalDurationSec,
                    targetPath = outputVideoPath,
                    fail = {
                        latch.countDown()
                    },
                    success = {
                        success = true
                        latch.countDown()
                    },
                    progress = { processTime ->
                        onComposeProgress(0.85f + (processTime.coerceIn(0f, 1f) * 0.15f))
                    }
                )
                latch.await()
                LogUtils.wTag(
                    "OneClickCompose",
                    "整片拼接完成: success=$success, shots=${subVideoPaths.size}, mergeCostMs=${SystemClock.elapsedRealtime() - mergeStartedAt}, totalCostMs=${SystemClock.elapsedRealtime() - startedAt}"
                )

                // The loading dialog is closed for both outcomes before the result is shown.
                setLoadingDialog(false)
                if (!success) {
                    ToastUtils.showShort("合成视频失败")
                    return@launch
                }
                // The preview screen gets the merged file and an aigcFlag of true.
                runOnUiThread {
                    toActivity(
                        VideoExtractPreviewActivity::class.java,
                        bundleOf("videoPath" to outputVideoPath, "aigcFlag" to true)
                    )
                    ToastUtils.showShort("合成视频完成")
                }
            } else {
                // Drama projects skip per-shot rendering and the list merge entirely.
                composeWithMeishe(shotAssets, showSubtitle, startedAt)
            }
        }
    }

    /**
     * An existing local file wins; otherwise the URL is downloaded into cacheDir as png, any
     * thrown error gives null, and the saved path is written back into the shot.
     */
    private suspend fun ensureLocalImage(shot: OneClickStoryboardShot, cacheDir: String): String? {
        if (shot.localThumbPath.isNotBlank() && FileUtils.isFileExists(shot.localThumbPath)) {
            return shot.localThumbPath
        }
        if (shot.thumbUrl.isBlank()) {
            return null
        }
        val file = runCatching {
            DownloadUtil.downloadFile(shot.thumbUrl, cacheDir, "png")
        }.getOrNull() ?: return null
        shot.localThumbPath = file.absolutePath
        return file.absolutePath
    }

    /**
     * Same order as ensureLocalImage, but for the shot video, downloaded as mp4.
     */
    private suspend fun ensureLocalVideo(shot: OneClickStoryboardShot, cacheDir: String): String? {
        if (shot.localVideoPath.isNotBlank() && FileUtils.isFileExists(shot.localVideoPath)) {
            return shot.localVideoPath
        }
        if (shot.videoUrl.isBlank()) {
            return null
        }
        val file = runCatching {
            DownloadUtil.downloadFile(shot.videoUrl, cacheDir, "mp4")
        }.getOrNull() ?: return null
        shot.localVideoPath = file.absolutePath
        return file.absolutePath
    }

    /**
     * The video is fetched first, and the image is fetched only for drama projects or when no
     * video exists; audio is required, and error messages use the 1-based shot number.
     */
    internal suspend fun prepareComposeShotAsset(index: Int, shot: OneClickStoryboardShot, cacheDir: String): ComposeShotPrepareResult {
        val prepareStartedAt = SystemClock.elapsedRealtime()
        val localVideo = ensureLocalVideo(shot, cacheDir)
        val localImage = if (isDramaProject || localVideo.isNullOrBlank()) {
            ensureLocalImage(shot, cacheDir)
        } else {
            null
        }
        if (localVideo.isNullOrBlank() && localImage.isNullOrBlank()) {
            return ComposeShotPrepareResult(errorMessage = "第${index + 1}个镜头缺少图片或视频，暂无法合成")
        }
        val localAudio = ensureLocalAudio(shot, cacheDir)
        if (localAudio.isNullOrBlank()) {
            return ComposeShotPrepareResult(errorMessage = "第${index + 1}个镜头缺少音频，暂无法合成")
        }
        // Measured after the audio exists, because the non-drama rule can fall back to probing
        // that file.
        val durationSec = resolveShotDuration(shot, localAudio)
        LogUtils.wTag(
            "OneClickCompose",
            "镜头${index + 1}素材准备完成: source=${if (localVideo.isNullOrBlank()) "image" else "video"}, durationSec=$durationSec, costMs=${SystemClock.elapsedRealtime() - prepareStartedAt}"
        )
        return ComposeShotPrepareResult(
            asset = ComposeShotAsset(
                shot = shot,
                localImage = localImage,
                localAudio = localAudio,
                localVideo = localVideo,
                durationSec = durationSec
            )
        )
    }

    /**
     * Sources are tried in a fixed order and the first non-null one wins: helper sync, helper
     * remote download, an existing local file, a direct mp3 download, then the helper with
     * ttsProvider.
     */
    private suspend fun ensureLocalAudio(shot: OneClickStoryboardShot, cacheDir: String): String? {
        val syncAudio = OneClickFilmTtsHelper.syncLocalAudio(storyboard, shot)
        if (syncAudio != null) {
            return syncAudio
        }
        if (shot.audioUrl.isNotBlank()) {
            val downloadedAudio = OneClickFilmTtsHelper.downloadRemoteAudio(storyboard, shot)
            if (downloadedAudio != null) {
                return downloadedAudio
            }
        }
        if (shot.localAudioPath.isNotBlank() && FileUtils.isFileExists(shot.localAudioPath)) {
            return shot.localAudioPath
        }
        if (shot.audioUrl.isNotBlank()) {
            val file = runCatching {
                DownloadUtil.downloadFile(shot.audioUrl, cacheDir, "mp3")
            }.getOrNull()
            if (file != null) {
                // The downloaded path is written back into the shot so a later prepare finds it as
                // a local file.
                shot.localAudioPath = file.absolutePath
                return file.absolutePath
            }
        }
        return OneClickFilmTtsHelper.ensureLocalAudio(ttsProvider, storyboard, shot)
    }

    private suspend fun composeWithMeishe(
        shotAssets: List<ComposeShotAsset>,
        enableSubtitle: Boolean,
        startedAt: Long
    ) {
        // Progress restarts at 0% for the composer run, which reports whole percents.
        outputVideoPath = FileManager.newFileInOutCacheDir(".mp4")
        onComposeProgress(0f)
        val result = storyboardComposer.compose(
            storyboard.size,
            storyboard.taskId.ifBlank { storyboard.projectId.toString() },
            shotAssets.mapIndexed { index, asset ->
                StoryboardMeisheShotAsset(
                    index = index,
                    videoPath = asset.localVideo,
                    imagePath = asset.localImage,
                    audioPath = asset.localAudio,
                    subtitle = asset.shot.voicePrompt,
                    durationSec = asset.durationSec
                )
            },
            outputVideoPath,
            enableSubtitle
        ) { progress ->
            onComposeProgress(progress.toFloat() / 100f)
        }
        LogUtils.wTag(
            "OneClickCompose",
            "分镜美摄合成完成: success=${result.success}, errorCode=${result.errorCode}, error=${result.errorMessage}, shots=${shotAssets.size}, totalCostMs=${SystemClock.elapsedRealtime() - startedAt}"
        )
        // Result handling moves to the main thread; a failure shows the composer's message, or a
        // default when that is blank.
        withContext(Dispatchers.Main) {
            setLoadingDialog(false)
            if (!result.success) {
                ToastUtils.showShort(result.errorMessage.ifBlank { "合成视频失败" })
                return@withContext
            }
            toActivity(
                VideoExtractPreviewActivity::class.java,
                bundleOf("videoPath" to outputVideoPath, "aigcFlag" to true)
            )
            ToastUtils.showShort("合成视频完成")
        }
    }

    /**
     * Returns sourcePath unchanged if it is already labeled; otherwise Medias.aigcVideo writes a
     * tagged copy to a new file, which is deleted on failure, and the copy is recorded in
     * aigcPaths.
     */
    private fun ensureAigcVideo(sourcePath: String): String? {
        if (aigcPaths.contains(sourcePath)) return sourcePath
        val startedAt = SystemClock.elapsedRealtime()
        val taggedVideoPath = FileManager.newFileInOutCacheDir(".mp4")
        val success = Medias.aigcVideo(sourcePath, taggedVideoPath)
        LogUtils.wTag(
            "OneClickCompose",
            "保存镜头视频添加AIGC标识: success=$success, costMs=${SystemClock.elapsedRealtime() - startedAt}"
        )
        if (!success) {
            FileUtils.delete(taggedVideoPath)
            return null
        }
        aigcPaths.add(taggedVideoPath)
        return taggedVideoPath
    }

    /**
     * Drama shots use their own durationSec clamped to 1–120. Others use a positive
     * audioDurationSec, then the probed audio length, e.g. 2300 ms gives 2.3 s and 400 ms gives 1
     * s, and 5 s when probing gives nothing.
     */
    private fun resolveShotDuration(shot: OneClickStoryboardShot, localAudio: String): Float {
        if (isDramaProject) {
            return shot.durationSec.coerceIn(1, 120).toFloat()
        }
        return when {
            shot.audioDurationSec > 0f -> shot.audioDurationSec
            else -> {
                val durationMs = Medias.getDurationMp(localAudio)
                if (durationMs > 0L) {
                    (durationMs / 1000f).coerceAtLeast(1f)
                } else {
                    5f
                }
            }
        }
    }

    /**
     * The name uses a timestamp plus the shot index, so shots in one run get distinct files; the
     * path is returned even when the content is empty.
     */
    private fun writeSubtitleFile(
        cacheDir: String,
        index: Int,
        text: String,
        durationSec: Float,
        enableSubtitle: Boolean
    ): String {
        val srtPath = "${cacheDir}/ocf_sub_${System.currentTimeMillis()}_${index}.srt"
        val subtitle = if (enableSubtitle) buildSrtContent(text, durationSec) else ""
        FileIOUtils.writeFileFromString(srtPath, subtitle)
        return srtPath
    }

    /**
     * Called from the IO coroutine; it blocks that thread on the latch until the fail or success
     * callback fires, then returns which one it was.
     */
    private fun createVideoWithAudioBlocking(
        localVideo: String,
        localAudio: String,
        subtitlePath: String,
        showSubtitle: Boolean,
        durationSec: Float,
        targetPath: String,
        progress: ((Float) -> Unit)?
    ): Boolean {
        val latch = CountDownLatch(1)
        var success = false
        editorProvider.createVideoWithAudio(
            videoPath = localVideo,
            audioPath = localAudio,
            srtPath = subtitlePath,
            showSubtitle = showSubtitle,
            videoTime = durationSec,
            targetPath = targetPath,
            fail = {
                latch.countDown()
            },
            success = {
                success = true
                latch.countDown()
            },
            progress = progress ?: {}
        )
        latch.await()
        return success
    }

    /**
     * Builds a single cue spanning the whole shot. Line breaks become spaces and the arrow is
     * shortened so the text cannot be read as a timing line, and blank text gives empty content.
     */
    private fun buildSrtContent(text: String, durationSec: Float): String {
        val sanitizedText = text
            .replace("\r", "")
            .replace("\n", " ")
            .replace("-->", "->")
            .trim()
        if (sanitizedText.isBlank()) {
            return ""
        }
        return "1\n00:00:00,000 --> ${formatSrtTimestamp(durationSec)}\n$sanitizedText\n"
    }

    /**
     * Negative durations become zero; e.g. 75.5 s is 75500 ms, formatted as 00:01:15,500.
     */
    private fun formatSrtTimestamp(durationSec: Float): String {
        val totalMillis = (durationSec.coerceAtLeast(0f) * 1000).toLong()
        val hours = totalMillis / 3_600_000
        val minutes = (totalMillis % 3_600_000) / 60_000
        val seconds = (totalMillis % 60_000) / 1_000
        val millis = totalMillis % 1_000
        return "%02d:%02d:%02d,%03d".format(hours, minutes, seconds, millis)
    }

    /**
     * Pause and release are wrapped separately, so a throwing pause still lets release run before
     * the view's player and previewPath are cleared.
     */
    private fun releasePlayer() {
        binding.playerView.player?.run {
            runCatching { pause() }
            runCatching { release() }
        }
        binding.playerView.player = null
        previewPath = ""
    }

    /**
     * The save callback is awaited on the main thread. The isActive check stops a late or repeated
     * callback from resuming a cancelled or already-resumed continuation. A failure shows a toast
     * for the editor's result code and returns false.
     */
    private suspend fun saveMediaToAlbum(path: String, rename: Boolean): Boolean = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { cont ->
            editorProvider.savaToAlbum(path, rename, null) { code ->
                if (cont.isActive) {
                    // 1 is saved, -1 is no space left, anything else a failed save.
                    if (code != 1) {
                        ToastUtils.showShort(if (code == -1) "存储空间不足，请先清理磁盘后再保存" else "保存失败")
                    }
                    cont.resume(code == 1)
                }
            }
        }
    }

    /**
     * Called from IO and editor callback threads. Values are clamped and truncated to a percent,
     * and only a higher percent updates the dialog, so 0.423 shows 42% and a following 0.42 is
     * ignored.
     */
    internal fun onComposeProgress(progress: Float) {
        val progressInt = (progress.coerceIn(0f, 1f) * 100).toInt()
        if (progressInt <= lastProgress) {
            return
        }
        lastProgress = progressInt
        runOnUiThread {
            setLoadingDialog(true, "正在合成视频 $progressInt%")
        }
    }

}
