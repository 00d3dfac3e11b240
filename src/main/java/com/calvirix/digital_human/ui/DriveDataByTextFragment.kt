/*
 * A fragment for editing a text that it hands back through a callback, with a live character
 * counter and an optional request for AI-written text. getInstance puts the starting text in the
 * arguments and keeps the callback in a field. initView loads that text into the editor and wires
 * the buttons. initData later asks the server for a character limit and swaps it in as the
 * editor's length filter. generateText shows a loading overlay while its request runs and puts any
 * result in a separate box, which the user can copy into the editor.
 */
package com.calvirix.digital_human.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.R
import com.calvirix.common.ui.BaseFragment
import com.calvirix.digital_human.databinding.DigitalHumanFragDriverFromTextBinding
import com.calvirix.digital_human.net.digitalHumanApi
import java.util.Locale

class DriveDataByTextFragment : BaseFragment<DigitalHumanFragDriverFromTextBinding>() {

    companion object {

        /**
         * The starting text is stored in the arguments bundle and read back in initView, but the
         * callback is stored only in a field.
         */
        fun getInstance(text: String, callback: (String) -> Unit): DriveDataByTextFragment {
            val bundle = Bundle().apply {
                putString("text", text)
            }
            return DriveDataByTextFragment().apply {
                arguments = bundle
                this.callback = callback
            }
        }
    }

    private var callback: ((String) -> Unit)? = null

    /**
     * Whitespace-only input counts as empty and only shows a toast; if no callback was set, a
     * valid commit does nothing.
     */
    private fun commit() {
        val content = binding.content.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.showLong("内容不能为空")
            return
        }
        callback?.invoke(content)
    }

    private fun generateText() {
        val title = binding.expectTitle.text.toString().trim()
        val context = binding.expectContent.text.toString().trim()

        if (title.isEmpty()) {
            ToastUtils.showLong("主题不能为空")
            return
        }

        // Every way out of the request hides this overlay again: on error, on a null result, and
        // after a result is shown.
        binding.loadingLayout.visibility = View.VISIBLE

        digitalHumanApi(
            onError = {
                binding.loadingLayout.visibility = View.GONE
            },
            call = {
                val result = getAiPicAiExt(JsonBody().apply {
                    putParam("text", context)
                })?.data?.data
                if (result == null) {
                    // A null at any step of data?.data ends here, and whatever the result box
                    // showed before stays unchanged.
                    binding.loadingLayout.visibility = View.GONE
                    return@digitalHumanApi
                }
                binding.generateTextContent.setText(result)
                binding.generateResultLayout.visibility = View.VISIBLE
                binding.loadingLayout.visibility = View.GONE
            })
    }

    override fun initView() {
        // 监听用户输入
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The limit is read from the first LengthFilter on the editor, or 1000 if there is
                // none, so before initData sets a server limit, 12 typed characters show as
                // 12/1000.
                val maxLength = binding.content.filters.firstOrNull {
                    it is InputFilter.LengthFilter
                }?.let {
                    (it as InputFilter.LengthFilter).max
                } ?: 1000

                binding.wordCount.text = String.format(
                    Locale.getDefault(),
                    "%d/%d",
                    binding.content.text.length,
                    maxLength
                )
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Missing arguments give an empty editor; setting the text also fires the watcher, so the
        // counter is filled when the view first shows.
        val text = arguments?.getString("text") ?: ""
        binding.content.setText(text)
        binding.clear.onClickNoAnim { binding.content.setText(null) }
        binding.commit.onClickNoAnim { commit() }
        binding.generateAiText.onClickNoAnim { generateText() }
        binding.applyGenerateText.onClickNoAnim {
            binding.content.setText(binding.generateTextContent.text.toString())
        }
        binding.clearGenerateText.onClickNoAnim {
            binding.generateTextContent.setText(null)
            binding.generateResultLayout.visibility = View.GONE
        }

        Glide.with(this).load(R.drawable.wait_loading).into(binding.loading);
    }

    override fun initData() {
        // Without a max count in the config, the editor's filters are left as they are.
        digitalHumanApi(call = {
            val maxCount = getDurationConfig()?.data?.digitalHumanMaxCharCount ?: return@digitalHumanApi
            val mutableList = mutableListOf<InputFilter>()
            binding.content.filters.forEach {
                // Old length filters are dropped and other filters are kept, so calling this more
                // than once never stacks several limits.
                if (it !is InputFilter.LengthFilter) {
                    mutableList.add(it)
                }
            }
            mutableList.add(InputFilter.LengthFilter(maxCount))
            binding.content.filters = mutableList.toTypedArray()
            // Set again so the new limit cuts the text already there.
            binding.content.setText(binding.content.text.toString())
        })
    }
}
