/*
 * A settings dialog that picks one of five AiSize aspect ratios and toggles subtitles, reporting
 * every change through a callback. getInstance stores the starting choices in the arguments bundle
 * and keeps the callback in a field. initData reads the choices back, and initView binds the
 * clicks and shows them. The callback fires on each size tap, each switch flip and once when the
 * view opens.
 */
package com.pribevia.haoying.main.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgAiNovelVideoSizeBinding
import com.pribevia.haoying.main.utils.AiSize
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class AINovelVideoSizeDlg : BaseDialogFragment<MainDlgAiNovelVideoSizeBinding>() {

    /**
     * Set only by getInstance and never put in the arguments bundle.
     */
    private var confirmCallback: ((videoSize: AiSize, isShowSubtitle: Boolean) -> Unit)? = null

    private var videoSize = AiSize.Size_4_3

    private var isShowSubtitle: Boolean = true

    private val onSubtitleCheckedChange = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        isShowSubtitle = isChecked
        confirmCallback?.invoke(videoSize, isShowSubtitle)
    }

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_novel_video_size
    }

    override fun initData() {
        val sizeName = arguments?.getString("videoSize")
        // A missing or blank name, or one that is not an AiSize constant, gives Size_4_3.
        videoSize = if (sizeName.isNullOrBlank()) {
            AiSize.Size_4_3
        } else {
            // Unknown enum names fall back to the default size
            runCatching { AiSize.valueOf(sizeName) }.getOrNull() ?: AiSize.Size_4_3
        }
        // With no arguments, or no "showSubtitle" key, subtitles default to on.
        isShowSubtitle = arguments?.getBoolean("showSubtitle", true) ?: true
    }

    override fun initView() {
        binding.tvSize43.onClick {
            selectSize(AiSize.Size_4_3)
        }
        binding.tvSize34.onClick {
            selectSize(AiSize.Size_3_4)
        }
        binding.tvSize916.onClick {
            selectSize(AiSize.Size_9_16)
        }
        binding.tvSize169.onClick {
            selectSize(AiSize.Size_16_9)
        }
        binding.tvSize11.onClick {
            selectSize(AiSize.Size_1_1)
        }
        // Marks the restored size and also invokes the callback once with the starting values.
        selectSize(videoSize)

        // The switch is set before its listener is attached, so this assignment does not fire the
        // callback.
        binding.switchShowSubtitle.isChecked = isShowSubtitle
        binding.switchShowSubtitle.setOnCheckedChangeListener(onSubtitleCheckedChange)
    }

    /**
     * Clicks come from the tv views, but the highlight goes on the ll views, and exactly one of
     * the five is selected.
     */
    private fun selectSize(aiSize: AiSize){
        binding.llSize11.isSelected = aiSize == AiSize.Size_1_1
        binding.llSize169.isSelected = aiSize == AiSize.Size_16_9
        binding.llSize916.isSelected = aiSize == AiSize.Size_9_16
        binding.llSize43.isSelected = aiSize == AiSize.Size_4_3
        binding.llSize34.isSelected = aiSize == AiSize.Size_3_4
        videoSize = aiSize
        confirmCallback?.invoke(videoSize, isShowSubtitle)
    }

    /**
     * Asks for full width, wrap-content height and bottom gravity.
     */
    override fun resize(size: IntArray) {
        size[0] = ConstraintLayout.LayoutParams.MATCH_PARENT
        size[1] = ConstraintLayout.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    companion object {
        fun getInstance(
            videoSize: AiSize,
            isShowSubtitle: Boolean,
            confirmCallback: (videoSize: AiSize, isShowSubtitle: Boolean) -> Unit
        ): AINovelVideoSizeDlg {
            val dlg = AINovelVideoSizeDlg()
            val bundle = Bundle()
            // These keys must match the ones read in initData.
            bundle.putString("videoSize", videoSize.name)
            bundle.putBoolean("showSubtitle", isShowSubtitle)
            dlg.arguments = bundle
            dlg.confirmCallback = confirmCallback
            return dlg
        }
    }
}
