/*
 * Full-screen, non-cancelable waiting dialog with an animated image, a two-part hint and a
 * percentage label. initView registers the dialog as observer of compileProgress in the
 * activity-scoped view model and resets it to 0. Each later value updates the label, and
 * dismissAllowingStateLoss removes the observer.
 */
package com.calvirix.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.ui.databinding.UiDlgWaitBinding
import com.calvirix.ui.vm.LoadingViewModel
import java.util.Locale

class LoadingDialog : BaseDialogFragment<UiDlgWaitBinding>(), Observer<Int> {


    /**
     * Shared with the host activity, so other code in it can push progress into the same LiveData.
     */
    private val viewModel: LoadingViewModel by activityViewModels()

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        viewModel.compileProgress.removeObserver(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.ui_dlg_wait
    }

    override fun initData() {
    }


    override fun resize(size: IntArray) {
        size[0] = WindowManager.LayoutParams.MATCH_PARENT
        size[1] = WindowManager.LayoutParams.MATCH_PARENT
        size[2] = Gravity.BOTTOM
    }

    override fun initView() = binding.run {
        Glide.with(this@LoadingDialog).load(com.calvirix.common.R.drawable.wait_loading).into(ivLoading)
        val sb = SpannableStringBuilder()
        // Only the first segment gets the color, and EXCLUSIVE_EXCLUSIVE keeps the span off the
        // appended text.
        sb.append("智能", ForegroundColorSpan(Color.parseColor("#4964F4")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append("生成内容中")
        hint.text = sb
        viewModel.compileProgress.observe(this@LoadingDialog,this@LoadingDialog)
        // Clears any value left from an earlier use of the shared view model, so the label starts
        // at 0%.
        viewModel.compileProgress.value = 0
        isCancelable = false
    }

    override fun onChanged(it: Int?) {
        // For example, 42 shows as "42%", since %% prints a literal percent sign.
        binding.progress.text = String.format(Locale.getDefault(), "%d%%", it)
    }
}
