/*
 * Shows the result of an AI account setup. A nickname, bio, avatar URL and background URL arrive
 * as intent extras, and each is rendered twice: once in detail rows and once in a preview card.
 * initView fills both sets of views and wires the copy and download buttons. Downloads go through
 * downloadImage, which checks the URL, fetches the file with Glide on the IO dispatcher, then
 * switches to the main thread to pass the prepared path to the editor provider for saving to the
 * album.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityAiAccountResultBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.AigcImageSaveHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AI 账号搭建结果页
 */
class AiAccountResultActivity : BaseActivity<MainActivityAiAccountResultBinding>() {

    private val layoutResId = R.layout.main_activity_ai_account_result
    private val editorProviderLazy = ModuleProviderLazy(
        EditorProvider::class.java
    )

    /**
     * Each access reads editorProviderLazy.value; it is used only inside the download path.
     */
    val editorProvider: EditorProvider get() = editorProviderLazy.value

    override fun getLayoutId() = layoutResId

    override fun initView() {
        binding.titlebar.setInfo(
            TitleBarInfo(
                "AI账号搭建",
            )
        )
        binding.titlebar.headerButtonLeft.onClick { finish() }
        // A null or blank extra becomes "—", so a nickname of "  " displays as "—". The same text
        // fills both the detail row and the preview.
        val nicknameParam = nickname ?: ""
        val nickname = if (nicknameParam.isBlank()) "—" else nicknameParam
        val bioParam = bio ?: ""
        val bio = if (bioParam.isBlank()) "—" else bioParam
        binding.tvNickname.text = nickname
        binding.tvBio.text = bio
        binding.tvPreviewNick.text = nickname
        binding.tvPreviewBio.text = bio

        // Blank URLs become null, so no Glide request is made and the image views keep what the
        // layout sets.
        val avatarUrl = avatarUrl?.takeIf { it.isNotBlank() }
        if (avatarUrl != null) {
            Glide.with(binding.ivAvatar)
                .load(avatarUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivAvatar)
            Glide.with(binding.ivPreviewAvatar)
                .load(avatarUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivPreviewAvatar)
        }

        val bgUrl = backgroundUrl?.takeIf { it.isNotBlank() }
        if (bgUrl != null) {
            Glide.with(binding.ivBackground)
                .load(bgUrl)
                .centerCrop()
                .into(binding.ivBackground)
            Glide.with(binding.ivPreviewBg)
                .load(bgUrl)
                .centerCrop()
                .into(binding.ivPreviewBg)
        }

        // Passes the local avatarUrl, which is already null when blank; downloadImage answers that
        // with the no-address toast.
        binding.btnDlAvatar.onClick {
            downloadImage(avatarUrl)
        }
        binding.btnDlBackground.onClick {
            // Passes the raw extra; a blank value trims to empty and gets the same no-address
            // toast.
            downloadImage(backgroundUrl)
        }
        // Copy the raw intent values, not the "—" placeholders shown on screen
        binding.btnCopyNick.onClick {
            // The this@ qualifier is needed because the local nickname declared above shadows the
            // intent getter.
            ClipboardHelper(this).copyText(this@AiAccountResultActivity.nickname ?: "", "已复制")
        }
        binding.btnCopyBio.onClick {
            ClipboardHelper(this).copyText(this@AiAccountResultActivity.bio ?: "", "已复制")
        }
    }

    private fun downloadImage(url: String?) {
        val src = url?.trim().orEmpty()
        if (src.isEmpty()) {
            MyToast.showShort("暂无地址")
            return
        }
        if (!src.startsWith("http", ignoreCase = true)) {
            MyToast.showShort("仅支持网络图片")
            return
        }
        // Glide's submit().get() blocks until the file is ready, so it runs on the IO dispatcher.
        // It is launched in lifecycleScope, which cancels the job when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val file = Glide.with(this@AiAccountResultActivity)
                    .asFile()
                    .load(src)
                    .submit()
                    .get()
                if (file != null) {
                    val path = AigcImageSaveHelper.prepareForAlbum(file.absolutePath)
                    // The save call and its callback run on the main thread. A code of 1 shows the
                    // saved toast; any other code shows the failure toast.
                    withContext(Dispatchers.Main) {
                        editorProvider.savaToAlbum(path, false, null) { code: Int ->
                            MyToast.showShort(if (code == 1) "已经保存到相册" else "保存失败")
                        }
                    }
                } else {
                    MyToast.showShort("下载失败")
                }
            } catch (e: Exception) {
                MyToast.showShort("保存失败")
            }
        }
    }

    override fun initData() = Unit

    /**
     * These are getters, not cached fields, so each read queries the intent again.
     */
    private val avatarUrl: String?
        get() = intent.getStringExtra(ARG_AVATAR_URL)
    private val backgroundUrl: String?
        get() = intent.getStringExtra(ARG_BG_URL)
    private val nickname: String?
        get() = intent.getStringExtra(ARG_NICKNAME)
    private val bio: String?
        get() = intent.getStringExtra(ARG_BIO)

    /**
     * These are the extra keys a caller must use when starting this activity. A missing key reads
     * as null, which shows "—" or skips the image load.
     */
    companion object {
        const val ARG_AVATAR_URL = "avatarUrl"
        const val ARG_BG_URL = "backgroundUrl"
        const val ARG_NICKNAME = "nickname"
        const val ARG_BIO = "bio"
    }

}
