/*
 * A full-screen loading dialog that shows an animated image, a hint whose first word is coloured,
 * and a percentage. The percentage is read from the LoadingViewModel that the dialog shares with
 * its host activity.
 */
package com.calvirix.digital_human.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.digital_human.R
import com.calvirix.digital_human.databinding.DigitalHumanWaitBinding
import com.calvirix.digital_human.vm.LoadingViewModel
import java.util.Locale

class LoadingDialog : BaseDialogFragment<DigitalHumanWaitBinding>() {

    private val viewModel by activityViewModels<LoadingViewModel>()

    override fun getLayoutId(): Int = R.layout.digital_human_wait

    /**
     * Fills in width, height and gravity so that the dialog covers the whole screen, anchored at
     * the bottom.
     */
    override fun resize(outMetrics: IntArray) {
        outMetrics[0] = ViewGroup.LayoutParams.MATCH_PARENT
        outMetrics[1] = ViewGroup.LayoutParams.MATCH_PARENT
        outMetrics[2] = Gravity.BOTTOM
    }

    override fun initData() {
    }

    override fun initView() {
        Glide.with(this)
            .load(com.calvirix.common.R.drawable.wait_loading)
            .into(binding.ivLoading)
        val spb = SpannableStringBuilder()
        // The colour span covers only this appended word, so the text after it keeps the default
        // colour.
        spb.append("智能", ForegroundColorSpan(Color.parseColor("#4964F4")), 33)
        spb.append("生成内容中")
        binding.hint.text = spb

        // Each value the activity posts is shown as a whole percent; for example, 42 becomes
        // "42%", since %% yields the literal sign.
        viewModel.compileProgress.observe(this) {
            binding.progress.text = String.format(Locale.getDefault(), "%d%%", it)
        }
        // Reset after observing, so the dialog always opens at 0% even if an earlier run left a
        // higher value.
        viewModel.compileProgress.value = 0
    }
}
