/*
 * Bottom-anchored dialog that lets the user set subtitle, deduplication and output-resolution
 * options for AI video recreation. Each choice is written straight into an AIRecreateVideoModel
 * shared with the hosting activity. initView wires every control: tab selection, three switches, a
 * deduplication-mode list and a three-stop resolution seek bar each push their value into the
 * model as soon as it changes, so confirming only dismisses. The subtitle-position row calls
 * selectSubtitleArea, which opens VideoCropMainActivity and stores the returned rectangle on the
 * model.
 */
package com.pribevia.haoying.main.ui.dialog

import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgAiVideoRecreateConfigBinding
import com.pribevia.haoying.main.databinding.MainItemDeduplicationModeBinding
import com.pribevia.haoying.main.vm.AIRecreateVideoModel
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
import com.meicam.sdk.NvsStreamingContext
import com.xw.repo.BubbleSeekBar
import kotlinx.coroutines.launch

class AIVideoRecreateConfigDlg : BaseDialogFragment<MainDlgAiVideoRecreateConfigBinding>() {

    /**
     * Scoped to the activity, so the settings outlive this dialog and are the same instance the
     * activity and its other fragments read.
     */
    private val viewModel by activityViewModels<AIRecreateVideoModel>()

    // width, height, gravity of the dialog window
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun initView(){
        binding.vm = viewModel
        // Tab ids equal their positions, which lets the restore step below pass a stored id
        // straight to getTabAt.
        binding.tab.apply {
            addTab(newTab().setText("台词字幕").setId(0))
            addTab(newTab().setText("正片去重").setId(1))
            addTab(newTab().setText("分辨率").setId(2))
        }
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    viewModel.configTabId.value = it.id
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Restores the last chosen tab; a null id falls back to the first tab.
        binding.tab.selectTab(binding.tab.getTabAt(viewModel.configTabId.value?:0))
        binding.switchAddSubtitle.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.addSubtitle.value = isChecked
        }
        binding.switchRemoveSubtitle.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.removeSubtitle.value = isChecked
        }
        binding.switchSubtitleBg.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.showSubtitleBg.value = isChecked
        }
        binding.llSettingSubtitlePosition.onClick {
            // A null path ends silently, while an empty path shows a toast asking the user to pick
            // a video first.
            val originalVideoPath = viewModel.curOriginalVideoPath.value ?: return@onClick
            if (TextUtils.isEmpty(originalVideoPath)) {
                ToastUtils.showShort("请先选择视频")
                return@onClick
            }
            selectSubtitleArea(originalVideoPath)
        }

        // Each row binds its bean and the model, and the chosen mode is stored as a single id in
        // deduplicationModeId.
        binding.rvDeduplication.adapter = object : BaseQuickAdapter<RemoveDuplicatesFunListBean, BaseDataBindingHolder<MainItemDeduplicationModeBinding>>(R.layout.main_item_deduplication_mode, viewModel.duplicatesFuncList) {

            var selectIndex = -1

            init {
                bindList(this, viewModel.duplicatesFuncList)
            }

            override fun convert(holder: BaseDataBindingHolder<MainItemDeduplicationModeBinding>, bean: RemoveDuplicatesFunListBean) {
                val binding = holder.dataBinding
                binding?.run {
                    lifecycleOwner = this@AIVideoRecreateConfigDlg
                    this.bean = bean
                    this.vm = viewModel
                    // Checking stores this row's id. Unchecking clears the id only while it still
                    // belongs to this row, so turning one row off after another row was chosen
                    // keeps the newer choice. An empty string means no mode is chosen.
                    swSelected.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            viewModel.deduplicationModeId.value = bean.id
                        } else if (viewModel.deduplicationModeId.value == bean.id) {
                            viewModel.deduplicationModeId.value = ""
                        }
                    }
                }
            }

        }
        // Labels stops 0, 1 and 2 of the bar; the lambda must return the filled array.
        binding.seekProgress.setCustomSectionTextArray { sectionCount, sectionTextArraySparseArray ->
            sectionTextArraySparseArray.clear();
            sectionTextArraySparseArray.put(0, "540P");
            sectionTextArraySparseArray.put(1, "720P");
            sectionTextArraySparseArray.put(2, "1080P");
            sectionTextArraySparseArray;
        }
        // Maps the stored height to a stop: 540 goes to 0 and 720 to 1. Anything else, including
        // null or 1080, goes to 2.
        binding.seekProgress.setProgress(when(viewModel.videoSize.value){
            540 -> 0f
            720 -> 1f
            else -> 2f
        })
        // Only user drags write back, so setting the progress from code above does not overwrite
        // the stored size. For example, dragging to stop 1 stores 720.
        binding.seekProgress.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener{
            override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.videoSize.value = when (progress) {
                        0 -> 540
                        1 -> 720
                        else -> 1080
                    }
                }
            }
            override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
            }
            override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
            }
        })
        // Every control has already written to the model, so confirming just closes the dialog.
        binding.tvConfirm.onClick {
            dismiss()
        }
    }

    /**
     * Opens the crop screen in info-only mode with a suggested subtitle box. On RESULT_OK it keeps
     * the returned cropArea on the model; any other result leaves the previous area unchanged.
     */
    private fun selectSubtitleArea(originalVideoPath: String){
        lifecycleScope.launch {
            val bundle = Bundle()
            bundle.putString("videoUri", Uri.parse(originalVideoPath).toString())
            bundle.putBoolean("justInfo", true)
            bundle.putInt("selectAreaMinSize", 25)
            bundle.putString("titleName", "选择字幕位置")
            val videoInfo =
                NvsStreamingContext.getAVInfoFromFile(originalVideoPath, 0) ?: return@launch
            val videoStreamDimension = videoInfo.getVideoStreamDimension(0)
            // Preselected box sits 100 px in from the left and right edges and ends 200 px above
            // the bottom, and it is dp2px(100) tall. For a 1920x1080 stream with dp2px(100)=300,
            // this gives Rect(100, 580, 1820, 880).
            bundle.putParcelable(
                "selectedArea",
                Rect(100,videoStreamDimension.height-SizeUtils.dp2px(100f)-200,videoStreamDimension.width-100,videoStreamDimension.height-200)
            )
            val result =
                this@AIVideoRecreateConfigDlg.toActivityWaitResult(VideoCropMainActivity::class.java, bundle)
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<Rect>("cropArea")
                    ?.let {
                        viewModel.selectedDeSubtitleArea = it
                    }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_video_recreate_config
    }

    override fun initData() {
    }
}
