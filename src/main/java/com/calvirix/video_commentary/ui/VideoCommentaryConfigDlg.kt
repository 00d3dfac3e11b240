/*
 * Shows a bottom dialog that edits the commentary settings kept in a view model shared with the
 * host activity, across three tabs: subtitles, originality and resolution. Each switch, list row
 * and the seek bar writes its value into the view model as soon as it changes, so the confirm
 * button only has to dismiss. Turning on subtitle removal, or tapping the position row, opens a
 * crop activity over the current source video and stores the returned rectangle as the area to
 * clear. On opening, initView restores the saved tab and resolution from the view model.
 */
package com.calvirix.video_commentary.ui

import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.material.tabs.TabLayout
import com.calvirix.architecture.extens.bindList
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.editor.VideoCropMainActivity
import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.databinding.VideoCommentaryDeduplicationModeBinding
import com.calvirix.video_commentary.databinding.VideoCommentaryDlgConfigBinding
import com.calvirix.video_commentary.vm.CommentaryConfigViewModel
import com.meicam.sdk.NvsStreamingContext
import com.xw.repo.BubbleSeekBar
import kotlinx.coroutines.launch

/**
 * 视频解说-配置弹窗
 */
class VideoCommentaryConfigDlg : BaseDialogFragment<VideoCommentaryDlgConfigBinding>() {

    /**
     * Scoped to the activity, so the same instance, and every edit made here, outlives the dialog
     * and is shared with the activity.
     */
    private val viewModel: CommentaryConfigViewModel by activityViewModels<CommentaryConfigViewModel>()


    override fun getLayoutId(): Int = R.layout.video_commentary_dlg_config

    /**
     * The three slots receive -1 and -2, the values of ViewGroup.LayoutParams.MATCH_PARENT and
     * WRAP_CONTENT, then Gravity.BOTTOM.
     */
    override fun resize(size: IntArray) {
        size[0] = -1
        size[1] = -2
        size[2] = Gravity.BOTTOM
    }

    override fun initView() {

        binding.vm = viewModel
        val tab = binding.tab
        // Tab ids equal the order in which the tabs are added, so an id stored in configTabId can
        // later serve as a position for getTabAt.
        tab.addTab(tab.newTab().setText("台词字幕").setId(0))
        tab.addTab(tab.newTab().setText("视频原创").setId(1))
        tab.addTab(tab.newTab().setText("分辨率").setId(2))

        // Only selection changes are recorded, and the tab id is what goes into configTabId.
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val id = tab.id
                    viewModel.configTabId.value = id
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // A missing stored id falls back to 0, the first tab.
        val value = viewModel.configTabId.value ?: 0
        val tabAt = tab.getTabAt(value)
        tab.selectTab(tabAt)


        binding.switchAddSubtitle.setOnCheckedChangeListener { buttonView, isChecked ->
            onAddSubtitleChanged(buttonView, isChecked)
        }
        binding.switchRemoveSubtitle.setOnCheckedChangeListener { buttonView, isChecked ->
            onRemoveSubtitleChanged(buttonView, isChecked)
        }
        binding.switchSubtitleBg.setOnCheckedChangeListener { buttonView, isChecked ->
            onSubtitleBgChanged(buttonView, isChecked)
        }

        binding.llSettingSubtitlePosition.onClick {
            onSelectSubtitleAreaClick()
        }
        val rvDeduplication = binding.rvDeduplication

        // Each row shows one deduplication mode from duplicatesFuncList; deduplicationModeId holds
        // a single mode id, with an empty string meaning none.
        rvDeduplication.adapter = object : BaseQuickAdapter<RemoveDuplicatesFunListBean, BaseDataBindingHolder<VideoCommentaryDeduplicationModeBinding>>(
            R.layout.video_commentary_deduplication_mode,
            viewModel.duplicatesFuncList
        ) {
            init {
                bindList(this, viewModel.duplicatesFuncList)
            }
            override fun convert(
                holder: BaseDataBindingHolder<VideoCommentaryDeduplicationModeBinding>,
                item: RemoveDuplicatesFunListBean
            ) {
                val dataBinding = holder.dataBinding
                if (dataBinding != null) {
                    // Making the dialog the lifecycle owner lets the row's bound values from vm
                    // refresh while the dialog is alive.
                    dataBinding.lifecycleOwner = this@VideoCommentaryConfigDlg
                    dataBinding.bean = item
                    dataBinding.vm = viewModel
                    // The listener is set again on every bind, replacing the one left by whatever
                    // item the reused holder showed before.
                    dataBinding.swSelected.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            viewModel.deduplicationModeId.value = item.id
                        } else {
                            // Unchecking clears the selection only when this row is the selected
                            // one; e.g. if mode "b" is selected and row "a" reports unchecked, "b"
                            // stays.
                            if (viewModel.deduplicationModeId.value == item.id) {
                                viewModel.deduplicationModeId.value = ""
                            }
                        }
                    }
                }
            }

        }

        // Labels the three seek bar sections 540P, 720P and 1080P at positions 0 to 2.
        binding.seekProgress.setCustomSectionTextArray(BubbleSeekBar.CustomSectionTextArray { _, sparseArray ->
            buildVideoSizeLabels(sparseArray)
        })
        val videoSize = viewModel.videoSize.value
        // Maps the stored height to a section: 540 gives 0, 720 gives 1, and any other value,
        // including null, gives 2, the 1080P position.
        val progress = when(videoSize) {
            540 -> {
                0f
            }
            720 -> {
                1f
            }
            else -> {
                2f
            }
        }
        binding.seekProgress.setProgress(progress)
        binding.seekProgress.onProgressChangedListener=object :BubbleSeekBar.OnProgressChangedListener{
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // Only user drags change videoSize; positions 0 and 1 map back to 540 and 720, and
                // anything else maps to 1080.
                if (fromUser) {
                    viewModel.videoSize.value = when (progress) {
                        0 -> {
                            540
                        }
                        1 -> {
                            720
                        }
                        else -> {
                            1080
                        }
                    }

                }
            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {

            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

        }

        // Nothing is saved here because every control already wrote its value into the view model
        // when it changed.
        binding.tvConfirm.onClick {
            dismiss()
        }
    }
    private fun onAddSubtitleChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        viewModel.addSubtitle.value = isChecked
    }

    /**
     * Turning removal on with no stored area (an empty Rect, whose width or height is not
     * positive) opens the area picker at once; turning it off keeps the old area.
     */
    private fun onRemoveSubtitleChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        viewModel.removeSubtitle.value = isChecked
        if (isChecked && viewModel.selectedDeSubtitleArea.isEmpty) {
            onSelectSubtitleAreaClick()
        }
    }
    private fun onSubtitleBgChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        viewModel.showSubtitleBg.value = isChecked
    }

    /**
     * Refills the array the seek bar passes in rather than creating a new one, clearing it first
     * so no earlier labels remain.
     */
    private fun buildVideoSizeLabels(sparseArray: SparseArray<String>): SparseArray<String> {
        sparseArray.clear()
        sparseArray.put(0, "540P")
        sparseArray.put(1, "720P")
        sparseArray.put(2, "1080P")
        return sparseArray
    }
    /**
     * A null path returns silently, while an empty path tells the user to pick a video first.
     */
    private fun onSelectSubtitleAreaClick() {
        val video = viewModel.curOriginalVideoPath.value
        if (video == null) return
        if (TextUtils.isEmpty(video)) {
            ToastUtils.showShort("请先选择视频")
            return
        }
        launchSubtitleAreaSelection(video)
    }
    private fun launchSubtitleAreaSelection(videoPath: String) {
        // Runs in the fragment's lifecycle scope, so the wait for the crop activity's result is
        // cancelled if the dialog is destroyed.
        lifecycleScope.launch {
            val bundle = Bundle().apply {
                putString(
                    "videoUri",
                    Uri.parse(videoPath).toString()
                )
                putBoolean("justInfo", true)
                putInt(
                    "selectAreaMinSize",
                    25
                )
                putString(
                    "titleName",
                    "选择字幕位置"
                )
            }
            // If the video's AV info cannot be read, the coroutine ends and the picker is never
            // opened.
            val avFileInfo = NvsStreamingContext.getAVInfoFromFile(videoPath, 0) ?: return@launch
            val videoStreamDimension = avFileInfo.getVideoStreamDimension(0)
            // The initial area sits 100 px in from the left and right, ends 200 px above the
            // bottom and is 100 dp tall; e.g. a 1280x720 video on a screen where 100 dp is 300 px
            // gives Rect(100, 220, 1180, 520).
            bundle.putParcelable(
                "selectedArea",
                Rect(100, videoStreamDimension.height - SizeUtils.dp2px(100f) -200,
                    videoStreamDimension.width -100, videoStreamDimension.height - 200)
            )
            val result = this@VideoCommentaryConfigDlg.toActivityWaitResult(VideoCropMainActivity::class.java,bundle)
            // A non-OK result, or one without a cropArea extra, leaves selectedDeSubtitleArea as
            // it was.
            if (result.resultCode == Activity.RESULT_OK) {
                val cropArea =
                    result.data?.getParcelableExtra<Rect>("cropArea")
                        ?: return@launch
                viewModel.selectedDeSubtitleArea = cropArea

            }

        }
    }
}
