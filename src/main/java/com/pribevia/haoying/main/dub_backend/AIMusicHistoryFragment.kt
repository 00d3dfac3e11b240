/*
 * Shows the user's AI music tasks in a paged list. Tapping a finished task downloads its audio,
 * wraps it in an MP4 with a black picture track using the Meishe streaming SDK, and opens
 * AIMusicPlayerActivity on the result. Setup runs from initView: the list adapter is bound to the
 * views, then attached to the view model's data owner. A tap records the item in musicDetail,
 * which openPlayer later reads. Compilation installs a callback on the shared NvsStreamingContext,
 * and every outcome path removes the timeline and clears that callback again.
 */
package com.pribevia.haoying.main.dub_backend

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calvirix.ai_music.bean.ResponseTaskDetail
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseFragment
import com.calvirix.editor.utils.FileManager
import com.calvirix.meishe.TimelineHelper
import com.calvirix.transfer_file.DownloadUtil
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class AIMusicHistoryFragment : BaseFragment<MainFragmentAiTaskListBinding>() {
    /**
     * Scoped to this fragment; its aiMusicOwner feeds the paging adapter in initView.
     */
    private val viewModel by viewModels<AiMyTaskListModel>()
    /**
     * Holds the last tapped task, set in the click handler before download. It keeps its old value
     * until the next tap.
     */
    var musicDetail: ResponseTaskDetail? = null

    // 将音频转成MP4视频。
    fun compileAudioToVideo(audio: String, compilePath: String) {
        // 设置视频的宽、高和帧率。
        val timeline = TimelineHelper.createTimeline(360, 360, 25)
        val videoTrack = timeline.appendVideoTrack()
        val audioTrack = timeline.appendAudioTrack()

        // 生成一个黑色全屏片段。
        val blackFile = createBlackImage()
        // Supplies the audio duration that sets the length of the black clip. When it is null, no
        // callback has been installed yet, so only the timeline is removed.
        val avInfo = NvsStreamingContext.getAVInfoFromFile(audio, 0)
        if (avInfo == null) {
            setLoadingDialog(false)
            NvsStreamingContext.getInstance().removeTimeline(timeline)
            ToastUtils.showLong("音频资源异常")
            return
        }
        // 视频轨
        videoTrack.appendClip(blackFile.absolutePath, 0, avInfo.getDuration())
        // 音频轨
        audioTrack.appendClip(audio)

        // Installed before compileTimeline is called, because the SDK reports progress and results
        // only through this callback.
        NvsStreamingContext.getInstance().setCompileCallback(object : NvsStreamingContext.CompileCallback {
            override fun onCompileFailed(nvsTimeline: NvsTimeline?) {
                setLoadingDialog(false)
                // Deleting a partial output keeps the click handler's exists-and-non-empty check
                // from reusing a broken file.
                File(compilePath).delete()
                ToastUtils.showLong("转码失败")
                // 移除创建的合成器对象
                NvsStreamingContext.getInstance().removeTimeline(timeline)
                NvsStreamingContext.getInstance().setCompileCallback(null)
            }

            // openPlayer hides the loading dialog again, so the call just above is harmless.
            override fun onCompileFinished(nvsTimeline: NvsTimeline?) {
                setLoadingDialog(false)
                // 移除创建的合成器对象
                NvsStreamingContext.getInstance().removeTimeline(timeline)
                NvsStreamingContext.getInstance().setCompileCallback(null)
                // 播放视频
                openPlayer(compilePath)
            }

            // The progress value is appended to the loading text, so 42 shows as the prefix
            // followed by 42%.
            override fun onCompileProgress(nvsTimeline: NvsTimeline?, i: Int) {
                setLoadingDialog(true, "转码中..." + i + "%")
            }
        })
        // 开始转码
        if (!NvsStreamingContext.getInstance().compileTimeline(
            timeline,
            0,
            timeline.getDuration(),
            compilePath,
            0,
            2,
            null, 0
        )) {
            // A false return is cleaned up the same way as the failure callback, but no toast is
            // shown and no output is deleted.
            setLoadingDialog(false)
            NvsStreamingContext.getInstance().removeTimeline(timeline)
            NvsStreamingContext.getInstance().setCompileCallback(null)
        }
    }

    /**
     * Always writes the same black.jpg in the cache directory, overwriting it on each compile. A
     * 64x64 image is enough because it only fills the picture track of the 360x360 timeline.
     */
    @Throws(FileNotFoundException::class)
    private fun createBlackImage(): File {
        val file: File = File(FileManager.get().fileCacheDirectory, "black.jpg")
        // 新建的位图默认黑色，不需要额外填充。
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.RGB_565)
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        return file
    }

    /**
     * Built on first use in setupRecyclerView and shared with initView.
     */
    private val pagingAdapter by lazy {
        object : PagingDataBindingAdapter<ResponseTaskDetail, MainItemAiMyTaskV2Binding>(
            this,
            R.layout.main_item_ai_my_task_v2,
            diffItems()
        ) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
                position: Int,
                item: ResponseTaskDetail?
            ) {
                holder.binding.apply {
                    // Lets the item binding observe data against the fragment's lifecycle.
                    lifecycleOwner = this@AIMusicHistoryFragment
                    tvTag1.setText("已提交")
                    tvTag2.setText("合规检查")
                    tvTag3.setText("生成中")
                    tvTag4.setText("生成成功")
                    if (null != item) {
                        tvTitle.setText(item.title)
                        ivPrev.visibility = View.GONE
                        val percent: Int
                        val showClick: Boolean
                        // Status 0 shows 66% with no detail label. Status 1 shows 100% with the
                        // label. Any other status, for example 2, shows the failed text, 0%, and a
                        // hidden label.
                        if (item.status == 0) {
                            tvState.setText("生成中")
                            percent = 66
                            showClick = false
                        } else {
                            if (item.status == 1) {
                                tvState.setText("生成成功")
                                percent = 100
                                showClick = true
                            } else {
                                tvState.setText("合成失败")
                                percent = 0
                                showClick = false
                            }
                        }
                        tvIdContent.setText(item.seqNo)
                        tvTimeContent.setText(item.gmtCreateStr)
                        pbCircle.setProgress(percent)
                        pbHorizion.setProgress(percent)
                        tvClick.visibility = if (showClick) View.VISIBLE else View.GONE
                        tvClick.setText("查看详情")
                        // Copies the shown sequence number and does nothing when that text is
                        // empty.
                        ivCopy.onClick {
                            if (!tvIdContent.text.isNullOrEmpty()) {
                                this@AIMusicHistoryFragment.copy(tvIdContent.text as String)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.main_fragment_ai_task_list

    private fun setupRecyclerView() {
        val adapter: PagingDataBindingAdapter<ResponseTaskDetail, MainItemAiMyTaskV2Binding> =
            pagingAdapter
        adapter.bindViews(binding.refresh, binding.msLayout)

        // Only status 1 items with a non-null url go on. Other taps are ignored without feedback.
        adapter.setOnItemClickListener { _, _, detail ->
            detail?.let { item ->
                if (item.status != 1) {
                    //生成成功的音乐才给完整播放
                    return@setOnItemClickListener
                }
                val audioUrl = item.url
                if (audioUrl == null) {
                    return@setOnItemClickListener
                }

                setLoadingDialog(true)

                // The launch is tied to the fragment's lifecycle, so it is cancelled if the
                // fragment is destroyed mid-download.
                this@AIMusicHistoryFragment.lifecycleScope.launch {
                    val frag = this@AIMusicHistoryFragment
                    try {
                        // This must be set before the player opens, because openPlayer sends
                        // musicDetail rather than the item itself.
                        frag.musicDetail = item
                        val cacheDir = FileManager.get().fileCacheDirectory
                        // The audio is downloaded even when a cached MP4 already exists.
                        val downloadedFile = DownloadUtil.downloadFile(audioUrl, cacheDir)
                        val outputFile =
                            File(Utils.getApp().cacheDir, "ai-music-" + item.id + ".mp4")
                        if (outputFile.exists() && outputFile.length() > 0) {
                            frag.openPlayer(outputFile.absolutePath)
                        } else {
                            frag.compileAudioToVideo(
                                downloadedFile.absolutePath,
                                outputFile.absolutePath
                            )
                        }
                    } catch (t: Throwable) {
                        // This catches download errors and anything thrown while starting the
                        // compile, such as createBlackImage failing to open its file.
                        Log.w("AIMusicHistoryFragment", "download music failed", t)
                        frag.setLoadingDialog(false)
                        MyToast.showShort("音乐下载失败")
                    }
                }
            }
        }

        binding.rv.setAdapter(adapter)
    }

    fun copy(seqNo: String) {
        // Uses the fragment's current context.
        val clip: ClipboardHelper = ClipboardHelper(context)
        clip.copyText(seqNo)
    }

    /**
     * This is the only path into the player, reached either from the cache hit or from
     * onCompileFinished.
     */
    fun openPlayer(compilePath: String) {
        setLoadingDialog(false)
        toActivity(
            AIMusicPlayerActivity::class.java,
            bundleOf(
                "audioPath" to compilePath,
                "musicDetail" to musicDetail
            )
        )
    }

    /**
     * Left empty; data arrives through the adapter's attachment in initView.
     */
    override fun initData() {
    }

    override fun initView() {
        // Runs before attachDataOwner, so the lazy adapter is bound to its views before paging
        // data flows in.
        setupRecyclerView()
        pagingAdapter.attachDataOwner(viewLifecycleOwner, viewModel.aiMusicOwner)
    }

    companion object


}
