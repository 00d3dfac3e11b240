/*
 * Shows a bottom dialog for choosing an aspect-ratio size and a caption toggle, and reports both
 * when it closes. initView seeds selectedSize and showCaption from defSetting, forces the size
 * into allowedSizes, hides the rows of sizes that are not allowed and highlights the current one.
 * selectSize and the switch listener keep the two fields current, and onDismiss always passes them
 * to confirmCallback.
 */
package com.pribevia.haoying.main.ui.dialog.decompress

import android.content.DialogInterface
import android.view.Gravity
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.DeCompressVideoSetting
import com.pribevia.haoying.main.databinding.MainDlgDecompressVideoSettingBinding
import com.pribevia.haoying.main.utils.AiSize
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class AIDeCompressVideoSettingDlg(
    private val defSetting: DeCompressVideoSetting? = null,
    private val showCaptionOption: Boolean = true,
    private val allowedSizes: Set<AiSize> = setOf(
        AiSize.Size_4_3,
        AiSize.Size_3_4,
        AiSize.Size_9_16,
        AiSize.Size_16_9,
        AiSize.Size_1_1
    ),
    val confirmCallback: (DeCompressVideoSetting) -> Unit = {}
) :
    BaseDialogFragment<MainDlgDecompressVideoSettingBinding>() {


    override fun getLayoutId(): Int = R.layout.main_dlg_decompress_video_setting

    private var selectedSize: AiSize = AiSize.Size_4_3
    private var showCaption: Boolean = false


    override fun initView() {
        defSetting?.let {
            it.size?.let { s ->
                selectedSize = s
            }
            // A null showCaption counts as false.
            showCaption = it.showCaption == true
        }
        // A size outside allowedSizes falls back to the set's first element in insertion order; an
        // empty set yields Size_9_16 even though every row is then hidden.
        if (!allowedSizes.contains(selectedSize)) {
            selectedSize = allowedSizes.firstOrNull() ?: AiSize.Size_9_16
        }

        binding.tvSize43.onClick { selectSize(AiSize.Size_4_3) }
        binding.tvSize34.onClick { selectSize(AiSize.Size_3_4) }
        binding.tvSize45.onClick { selectSize(AiSize.Size_4_5) }
        binding.tvSize916.onClick { selectSize(AiSize.Size_9_16) }
        binding.tvSize169.onClick { selectSize(AiSize.Size_16_9) }
        binding.tvSize11.onClick { selectSize(AiSize.Size_1_1) }

        binding.llSize43.isVisible = allowedSizes.contains(AiSize.Size_4_3)
        binding.llSize34.isVisible = allowedSizes.contains(AiSize.Size_3_4)
        binding.llSize45.isVisible = allowedSizes.contains(AiSize.Size_4_5)
        binding.llSize916.isVisible = allowedSizes.contains(AiSize.Size_9_16)
        binding.llSize169.isVisible = allowedSizes.contains(AiSize.Size_16_9)
        binding.llSize11.isVisible = allowedSizes.contains(AiSize.Size_1_1)

        selectSize(selectedSize)

        // This only hides the row, so showCaption from defSetting is still reported: a default of
        // true with showCaptionOption false still returns true.
        binding.llCaption.isVisible = showCaptionOption
        binding.switchCaption.isChecked = showCaption
        binding.switchCaption.setOnCheckedChangeListener { buttonView, isChecked ->
            onCaptionCheckedChanged(buttonView, isChecked)
        }
    }

    private fun onCaptionCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        showCaption = isChecked
    }

    // This reports on every dismissal, so closing without changes returns the seeded values.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        confirmCallback(
            DeCompressVideoSetting(
                size = selectedSize,
                showCaption = showCaption
            )
        )
    }


    // Only the row matching size ends up selected and all the others are cleared, so repeated
    // calls never leave two rows highlighted.
    private fun selectSize(size: AiSize) {
        binding.llSize11.isSelected = size == AiSize.Size_1_1
        binding.llSize169.isSelected = size == AiSize.Size_16_9
        binding.llSize916.isSelected = size == AiSize.Size_9_16
        binding.llSize43.isSelected = size == AiSize.Size_4_3
        binding.llSize34.isSelected = size == AiSize.Size_3_4
        binding.llSize45.isSelected = size == AiSize.Size_4_5
        selectedSize = size
    }


    override fun resize(size: IntArray) {
        // 宽度铺满，高度为自适应内容高度
        size[0] = WindowManager.LayoutParams.MATCH_PARENT  // 宽度铺满
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT  // 高度为内容区域高度
        size[2] = Gravity.BOTTOM  // 底部对齐
    }
}
