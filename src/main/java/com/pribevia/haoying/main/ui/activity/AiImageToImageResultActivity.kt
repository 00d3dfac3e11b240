/*
 * Shows an AI-generated image whose address arrives as an intent extra, and lets the user copy it
 * into the photo album. initView loads the image with Glide and wires the save button to
 * saveImage. saveImage treats an address starting with "http" as remote and downloads it to a file
 * first; any other address is treated as a local file path. Either way, the file path goes through
 * AigcImageSaveHelper.prepareForAlbum on the IO dispatcher, then to editorProvider.savaToAlbum on
 * the main thread, and the outcome is shown as a toast.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityAiImageToImageResultBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.AigcImageSaveHelper
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiImageToImageResultActivity : BaseActivity<MainActivityAiImageToImageResultBinding>() {

    override fun getLayoutId(): Int = R.layout.main_activity_ai_image_to_image_result

    private val editorProviderLazy = ModuleProviderLazy(EditorProvider::class.java)
    /**
     * The provider is resolved through ModuleProviderLazy.value only when first read, which
     * happens only when a save runs.
     */
    private val editorProvider: EditorProvider get() = editorProviderLazy.value

    private fun getResultUrl(): String {
        // A missing extra becomes an empty string, which both initView and saveImage treat as
        // having no image.
        return intent.getStringExtra(ARG_STR_RESULT_URL) ?: ""
    }

    override fun initData() {

    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("AI生成图片"))
        binding.titlebar.headerButtonLeft.onClick { finish() }
        // With a blank address the image view is left empty, but the save button is still wired.
        if (getResultUrl().isNotBlank()) {
            Glide.with(binding.ivResult)
                .load(getResultUrl())
                .fitCenter()
                .into(binding.ivResult)
        }
        binding.btnSave.onClick { saveImage() }
    }

    private fun saveImage() {
        val url = getResultUrl().trim()
        if (url.isEmpty()) {
            ToastUtils.showShort("图片地址无效")
            return
        }
        // The case-insensitive prefix check also matches "https" addresses.
        if (url.startsWith("http", ignoreCase = true)) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // submit().get() blocks until the download finishes, so this must stay on the
                    // IO dispatcher; download errors are thrown and reach the catch below.
                    val file = Glide.with(this@AiImageToImageResultActivity)
                        .asFile()
                        .load(url)
                        .submit()
                        .get()
                    if (file != null) {
                        val savePath = AigcImageSaveHelper.prepareForAlbum(file.absolutePath)
                        withContext(Dispatchers.Main) {
                            // The callback value 1 means success, and any other value shows the
                            // failure toast.
                            editorProvider.savaToAlbum(savePath, false, null) {
                                MyToast.showShort(if (it == 1) "已经保存到相册" else "保存失败")
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showShort("下载图片失败")
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort("保存失败")
                    }
                }
            }
        } else {
            val file = File(url)
            // Existence is checked on the calling thread before any background work starts.
            if (file.exists()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val savePath = AigcImageSaveHelper.prepareForAlbum(file.absolutePath)
                    withContext(Dispatchers.Main) {
                        editorProvider.savaToAlbum(savePath, false, null) {
                            MyToast.showShort(if (it == 1) "已经保存到相册" else "保存失败")
                        }
                    }
                }
            } else {
                ToastUtils.showShort("文件不存在")
            }
        }
    }

    companion object {
        const val ARG_STR_RESULT_URL = "resultUrl"
    }
}
