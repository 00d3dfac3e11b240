/*
 * Shows a bottom dialog that edits settings kept in the activity-scoped CommentaryConfigViewModel:
 * which settings tab is showing, the chosen deduplication mode and the output resolution. Each
 * control writes to the view model as soon as it changes, and the confirm button only closes the
 * dialog. Because the view model belongs to the activity, the saved tab, mode and resolution are
 * restored the next time the dialog opens.
 */
package com.calvirix.high_burning_cutting.ui

import android.util.SparseArray
import android.view.Gravity
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.material.tabs.TabLayout
import com.calvirix.architecture.extens.bindList
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.high_burning_cutting.R
import com.calvirix.high_burning_cutting.databinding.HighBurningDeduplicationModeBinding
import com.calvirix.high_burning_cutting.databinding.HighBurningDlgConfigBinding
import com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel
import com.xw.repo.BubbleSeekBar

class VideoCommentaryConfigDlg: BaseDialogFragment<HighBurningDlgConfigBinding>() {

    /**
     * Scoped to the host activity, so the same instance and its values outlive this dialog.
     */
    private val viewModel: CommentaryConfigViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.high_burning_dlg_config
    override fun resize(size: IntArray) {
        size[0] = -1
        size[1] = -2
        size[2] = Gravity.BOTTOM
    }

    override fun initData() {
    }

    override fun initView() {
        binding.vm = this.viewModel
        binding.tab.apply {
            addTab(newTab().setText("视频原创").setId(0))
            addTab(newTab().setText("分辨率").setId(1))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.id?.let {
                        viewModel.configTabId.value = it
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            // A null value falls back to the first tab; a stored 1 gives getTabAt(1), the
            // resolution tab.
            val tabId = viewModel.configTabId.value ?: 0
            selectTab(getTabAt(tabId))
        }
        binding.rvDeduplication.adapter = object : BaseQuickAdapter<RemoveDuplicatesFunListBean, BaseDataBindingHolder<HighBurningDeduplicationModeBinding>>(
                                R.layout.high_burning_deduplication_mode,
                                viewModel.duplicatesFuncList
                            ) {

            init {
                bindList(this, viewModel.duplicatesFuncList)
            }

            override fun convert(
                holder: BaseDataBindingHolder<HighBurningDeduplicationModeBinding>,
                item: RemoveDuplicatesFunListBean
            ) {
                holder.dataBinding?.apply {

                    // LiveData-backed expressions in the row layout only update when the binding
                    // has a lifecycle owner.
                    lifecycleOwner = this@VideoCommentaryConfigDlg
                    this.bean = item
                    this.vm = viewModel
                    // Checking a row stores its id, so only one mode is held at a time. Unchecking
                    // clears the mode only if it is still this row's id. For example, if A was
                    // chosen and then B is checked, A's switch turning off leaves B's id in place.
                    swSelected.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            viewModel.deduplicationModeId.value = item.id
                        } else {
                            if (viewModel.deduplicationModeId.value == item.id) {
                                viewModel.deduplicationModeId.value = ""
                            }
                        }
                    }
                }
            }
        }
        binding.seekProgress.setCustomSectionTextArray(object : BubbleSeekBar.CustomSectionTextArray {
            override fun onCustomize(sectionCount: Int, array: SparseArray<String?>): SparseArray<String?> {
                // The labels are placed at sections 0 to 2 whatever sectionCount is passed in.
                array.clear()
                array.put(0, "540P")
                array.put(1, "720P")
                array.put(2, "1080P")
                return array
            }
        })
        // A stored 540 maps to position 0 and 720 to position 1. Any other value, including null,
        // maps to position 2 (1080).
        binding.seekProgress.setProgress(when(viewModel.videoSize.value){
            540 -> 0f
            720 -> 1f
            else -> 2f
        })
        binding.seekProgress.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener{
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                if (fromUser){
                    // Any position other than 0 or 1 is saved as 1080.
                    viewModel.videoSize.value = when(progress){
                        0 -> 540
                        1 -> 720
                        else -> 1080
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

        })

        binding.tvConfirm.onClick {
            dismiss()
        }
    }
}
