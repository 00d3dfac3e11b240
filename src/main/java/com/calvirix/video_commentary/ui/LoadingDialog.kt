/*
 * Full-screen dialog with the same loading animation and coloured hint as LoadingActivity, but it
 * does no work itself. It only shows the integer percentage posted to compileProgress in the
 * LoadingViewModel it shares with its host activity, so whatever runs the compile must update that
 * LiveData.
 */
package com.calvirix.video_commentary.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.databinding.VideoCommentaryWaitBinding
import com.calvirix.video_commentary.vm.LoadingViewModel
import java.util.Locale

class LoadingDialog : BaseDialogFragment<VideoCommentaryWaitBinding>() {

    /**
     * Scoped to the activity, so the code that posts progress and this dialog see the same
     * instance.
     */
    private val viewModel: LoadingViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.video_commentary_wait

    override fun initView() {
        Glide.with(this).load(com.calvirix.common.R.drawable.wait_loading).into(binding.ivLoading)
        val hintText = SpannableStringBuilder()
            .append("智能", ForegroundColorSpan(Color.parseColor("#4964F4")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append("生成内容中")
        binding.hint.text = hintText
        viewModel.compileProgress.observe(this, this::updateProgress)
        // Set after the observer is added, which clears any value left in the shared model by an
        // earlier compile and shows 0%.
        viewModel.compileProgress.value = 0
    }

    override fun initData() {

    }

    private fun updateProgress(progress: Int?) {
        // A null value formats as "null%" rather than a number.
        binding.progress.text = String.format(Locale.getDefault(), "%d%%", progress)
    }

    /**
     * Writes MATCH_PARENT into the first two slots and Gravity.BOTTOM into the third.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.MATCH_PARENT
        size[2] = Gravity.BOTTOM
    }

}
