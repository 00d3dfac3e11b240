/*
 * Lets the user bring in audio, either extracted from a picked local video or taken from a shared
 * link resolved to its music. The audio is uploaded, and speech recognition is polled to fill the
 * subtitle list. audioPath and uploadResult are set, along with the list, only by showAudio, which
 * also swaps the import and imported layouts. commit needs both values and passes them, with a
 * copy of the list, to the callback. Network work runs inside digitalHumanApi and jikeApi blocks
 * whose onError hides the loading dialog.
 */
package com.calvirix.digital_human.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.Medias
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseFragment
import com.calvirix.common.ui.PermissionDialog
import com.calvirix.digital_human.adapter.MainSubtitleAdapter
import com.calvirix.digital_human.bean.Constants
import com.calvirix.digital_human.bean.Subtitle
import com.calvirix.digital_human.bean.SubtitleItem
import com.calvirix.digital_human.bean.UploadResult
import com.calvirix.digital_human.databinding.DigitalHumanFragDriverFromAudioBinding
import com.calvirix.digital_human.net.digitalHumanApi
import com.calvirix.digital_human.net.jikeApi
import com.calvirix.digital_human.utils.FileManager
import com.calvirix.digital_human.utils.TimeUtils
import com.calvirix.digital_human.utils.UploadUtils
import com.calvirix.transfer_file.DownloadUtil
import com.calvirix.ui.DownloadByLinkDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * 功能描述：音频驱动。导入音频（本地视频的声音或分享链接里的音乐），上传并识别出字幕，提交时交回音频、上传结果和字幕
 */
class DriveDataByAudioFragment : BaseFragment<DigitalHumanFragDriverFromAudioBinding>() {

    companion object {
        /**
         * This request code is matched in onActivityResult to recognise the picker's result.
         */
        private const val REQ_PICK_VIDEO = 4

        fun getInstance(
            subtitles: ArrayList<SubtitleItem>,
            callback: (audioPath: String, uploadResult: UploadResult, subtitleList: List<SubtitleItem>) -> Unit
        ): DriveDataByAudioFragment {
            return DriveDataByAudioFragment().apply {
                arguments = Bundle().apply { putSerializable("subtitles", subtitles) }
                // Like the other pages, the callback lives on this instance only.
                this.callback = callback
            }
        }
    }

    private var callback: ((String, UploadResult, List<SubtitleItem>) -> Unit)? = null
    private val adapter = MainSubtitleAdapter()
    /**
     * Null until an import succeeds, and null again after clearAudio; commit refuses while this or
     * uploadResult is null.
     */
    private var audioPath: String? = null
    private var uploadResult: UploadResult? = null

    override fun initView() {
        // Shows the limit in whole minutes using integer division; for example, a limit of 150 000
        // ms would read 2.
        binding.inputDurationHint.text =
            String.format(Locale.getDefault(), "音频时长不超过%d分钟", Constants.MAX_DURATION_MS / 60_000)
        binding.list.adapter = adapter
        // The lines of an earlier audio are shown; committing needs the audio imported again.
        (arguments?.getSerializable("subtitles") as? ArrayList<SubtitleItem>)?.let { adapter.setList(it) }
        binding.selectLocal.onClickNoAnim { pickVideo() }
        binding.selectLink.onClickNoAnim {
            DownloadByLinkDialog.getInstance { if (it.isNotBlank()) importByLink(it) }
                .show(childFragmentManager, "downloadByLink")
        }
        // Clearing resets the path, the upload result and the lines together, and brings back the
        // import layout.
        binding.clearAudio.onClickNoAnim { showAudio(null, null, emptyList()) }
        binding.commit.onClickNoAnim {
            val path = audioPath
            val result = uploadResult
            if (path == null || result == null) {
                ToastUtils.showLong("请先导入音频")
                return@onClickNoAnim
            }
            // A copy of the adapter's list is passed, so later changes to the adapter do not reach
            // the receiver.
            callback?.invoke(path, result, ArrayList(adapter.data))
        }
    }

    private fun pickVideo() {
        // Matisse is started only after the permission callback reports something other than
        // PERMISSION_DENIED.
        PermissionDialog.checkPermission(requireActivity(), "我们需要调用您的存储权限，用来访问相册") { code ->
            if (code == PermissionDialog.PERMISSION_DENIED) {
                ToastUtils.showLong("请给予存储权限用来访问相册")
                return@checkPermission
            }
            Matisse.from(this)
                .choose(MimeType.ofVideo(), false)
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(1)
                .originalEnable(false)
                .imageEngine(GlideEngine())
                .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
                .forResult(REQ_PICK_VIDEO)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and missing data are ignored without a message.
        if (requestCode != REQ_PICK_VIDEO || resultCode != Activity.RESULT_OK || data == null) return
        val uri = Matisse.obtainResult(data).firstOrNull() ?: return
        // The picked video is copied into the temp cache dir first; if the copy fails, the import
        // ends without a message.
        val video = UriExtUtils.copyUri2Cache(uri, FileManager.tempCacheDir) ?: return
        // 取视频中的声音
        val audio = File(FileManager.tempCacheDir, "${System.currentTimeMillis()}.mp3")
        if (!Medias.extractAudio(video.absolutePath, audio.absolutePath)) {
            ToastUtils.showLong("该视频没有可用的音频")
            return
        }
        importAudio(audio.absolutePath)
    }

    /**
     * The link is resolved to its music, which is downloaded and imported.
     */
    private fun importByLink(link: String) {
        setLoadingDialog(true)
        jikeApi(onError = { setLoadingDialog(false) }) {
            // data.music holds the audio link; a null response or a blank value counts as a failed
            // parse.
            val music = getVideoDownloadLink("YOUR_API_KEY", link)?.data?.music
            if (music.isNullOrBlank()) {
                setLoadingDialog(false)
                ToastUtils.showLong("链接解析异常")
                return@jikeApi
            }
            // The download is saved under the temp cache dir with an mp3 extension and then
            // imported just like audio extracted from a local video.
            val file = DownloadUtil.downloadFile(music, FileManager.tempCacheDir.absolutePath, "mp3")
            setLoadingDialog(false)
            importAudio(file.absolutePath)
        }
    }

    /**
     * Uploads the audio and has its speech recognised: polled every 3 s, at most 10 times, as the
     * compose page does.
     */
    private fun importAudio(path: String) {
        // The length check runs before any loading dialog or upload, so an over-long file costs no
        // network call.
        if (Medias.getDurationMp(path) > Constants.MAX_DURATION_MS) {
            ToastUtils.showLong(String.format(Locale.getDefault(), "音频时长不能超过%d分钟", Constants.MAX_DURATION_MS / 60_000))
            return
        }
        setLoadingDialog(true)
        digitalHumanApi(onError = { setLoadingDialog(false) }) {
            val result = UploadUtils.upload(path)
            // No recognition task is requested when the upload returns null, and the polling loop
            // is then skipped.
            val task = if (result == null) null else audio2Text(JsonBody().apply { putParam("audioKey", result.key) })?.data
            var subtitles: List<Subtitle>? = null
            if (task != null) {
                // Ten waits of 3000 ms give recognition about 30 s in total; a null reply ends the
                // polling early.
                for (index in 1..10) {
                    delay(3000)
                    val data = getAudio2Text(task.id)?.data ?: break
                    // Status 4 is the only status whose captions are parsed, and a missing caption
                    // is read as an empty list. Any status above 4 stops polling with subtitles
                    // still null, so the recognition-failed toast is shown.
                    if (data.status == 4) {
                        subtitles = Gson().fromJson(data.oriRoleCaption ?: "[]", object : TypeToken<List<Subtitle>>() {}.type)
                    }
                    if (data.status >= 4) break
                }
            }
            setLoadingDialog(false)
            // A null result means the upload failed. Otherwise, null subtitles mean polling ended
            // without reaching status 4, which includes the case where all ten polls saw a status
            // below 4.
            if (result == null || subtitles == null) {
                ToastUtils.showLong(if (result == null) "音频上传失败" else "字幕识别失败，请稍后重试")
                return@digitalHumanApi
            }
            showAudio(path, result, subtitles.map {
                // Each line gets a start-end label built from its bg and ed values through
                // TimeUtils.format2Double, and keeps its rt text.
                SubtitleItem("${TimeUtils.format2Double(it.bg)}-${TimeUtils.format2Double(it.ed)}", it.rt)
            })
        }
    }

    private fun showAudio(path: String?, result: UploadResult?, subtitles: List<SubtitleItem>) {
        audioPath = path
        uploadResult = result
        adapter.setList(subtitles)
        binding.importLayout.isVisible = path == null
        binding.importedLayout.isVisible = path != null
        // The duration is read again from the file rather than stored; it is set to an empty
        // string when there is no audio.
        binding.totalTime.text = if (path == null) "" else TimeUtils.format2Double(Medias.getDurationMp(path))
    }
}
