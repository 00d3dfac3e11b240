/*
 * Turns a pasted or typed video link into a local video. It hands the link to
 * DownloadByLinkInstance, whose first callback drives the loading dialog. Its second callback
 * reports the result path, and a non-blank path opens the preview screen with that path under the
 * "videoPath" key.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.core.os.bundleOf
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityVideoExtractBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseActivity
import com.calvirix.link_download.DownloadByLinkInstance

class VideoExtractActivity : BaseActivity<MainActivityVideoExtractBinding>() {

    private val clipboardHelperLazy = lazy { ClipboardHelper(this) }
    private val clipboardHelper by clipboardHelperLazy

    override fun getLayoutId(): Int = R.layout.main_activity_video_extract

    override fun initView() {
        binding.titlebar.info = TitleBarInfo("视频提取")
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        binding.tvPaste.onClick {
            val text = clipboardHelper.copiedText()
            // Blank clipboard text leaves the field as it is. Otherwise the cursor is moved to the
            // end of the pasted text.
            if (!text.isBlank()) {
                binding.etLink.setText(text)
                binding.etLink.setSelection(binding.etLink.text.length)
            }
        }
        binding.tvClear.onClick {
            binding.etLink.setText("")
            // Clearing also restores the placeholder result text.
            binding.tvResult.text = "视频预览内容"
        }
        binding.tvExtract.onClick {
            extractVideo()
        }
    }

    private fun extractVideo() {
        // A null field and a field with only whitespace both become an empty string, so either one
        // triggers the toast below.
        val value = binding.etLink.text?.toString()?.trim().orEmpty()
        if (value.isBlank()) {
            ToastUtils.showShort("请先输入视频链接")
            return
        }
        DownloadByLinkInstance.downloadVideoByLink(value, { loading, message ->
            setLoadingDialog(loading, message)
        }, { path ->
            if (path.isBlank()) {
                // A blank path from the download callback is treated as a failed extraction.
                binding.tvResult.text = "提取失败，请复制完成有效的视频链接"
            } else {
                binding.tvResult.text = "提取成功，点击查看预览"
                toActivity(VideoExtractPreviewActivity::class.java, bundleOf("videoPath" to path))
            }
        })
    }

    override fun initData() {
    }

}
