/*
 * Shows a customer-service dialog that loads a QR image from the banner API into the image view,
 * copies an email address from a text view to the clipboard, and saves the QR image to the photo
 * album. The URL from the API response is kept in a local variable that the save click handler
 * also reads. If the user saves before that URL arrives, a retry toast is shown instead. Saving
 * downloads the image to a file with Glide, copies it into the external cache directory, and then
 * passes that path to the editor provider.
 */
package com.pribevia.haoying.main.ui.dialog

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.pribevia.haoying.main.databinding.MimeDlgCustomerServiceQrcodeBinding
import com.pribevia.haoying.main.net.appApi
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseDialogFragment
import java.io.File

class CustomerServiceQRCodeDialog : BaseDialogFragment<MimeDlgCustomerServiceQrcodeBinding>() {
    /**
     * Resolved lazily through the module provider and used only to write the copied QR file into
     * the album.
     */
    private val editorProvider by ModuleProviderLazy(EditorProvider::class.java)

    override fun initView() {
        // Shared by the API callback and the save click handler, and stays null until banner9
        // yields a URL; the check in the save handler depends on this.
        var qrCodeUrl: String? = null
        //二维码
        appApi {
            // When the response has no data, the block returns early, so the image stays empty and
            // qrCodeUrl stays null.
            val bannerUrls = getBannerInfo().data ?: return@appApi
            val url = bannerUrls.banner9.url
            if (url != null) {
                Glide.with(this@CustomerServiceQRCodeDialog)
                    .load(url)
                    .into(binding.image)
                qrCodeUrl = url
            }
        }

        //邮箱
        binding.tvEmail.onClickNoAnim {
            val clip = ClipboardHelper(context)
            binding.tvEmail.text.subSequence(5, binding.tvEmail.text.length).toString()
                .let { email ->
                    clip.copyText(email)
                }
        }

        //保存到相册
        binding.save2Album.onClickNoAnim {
            val url = qrCodeUrl
            if (url != null) {
                // The loading dialog shown here is hidden again by the ready, cleared and failed
                // callbacks.
                setLoadingDialog(true)
                Glide.with(this)
                    .asFile()
                    .load(url)
                    .into(object : CustomTarget<File>() {
                        override fun onResourceReady(
                            resource: File,
                            transition: Transition<in File>?
                        ) {
                            setLoadingDialog(false)
                            // The cache file name is fixed, so each save overwrites the previous
                            // copy before its path is handed on.
                            val qrFile =
                                File(Utils.getApp().externalCacheDir, "haoyin-qr-code.jpg")
                            FileUtils.copy(resource, qrFile)
                            editorProvider.savaToAlbum(
                                qrFile.absolutePath,
                                false,
                                null
                            ) {
                                // The provider reports 1 for success, and any other value is shown
                                // as a failure.
                                ToastUtils.showShort(if (it == 1) "保存成功" else "保存失败")
                            }
                        }

                        // Hides the loader when Glide clears the request without delivering a
                        // file, such as when the fragment's lifecycle ends.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            setLoadingDialog(false)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            setLoadingDialog(false)
                            ToastUtils.showShort("保存失败")
                        }
                    })
            } else {
                ToastUtils.showLong("二维码获取失败，请稍后再试")
            }
        }
    }

    override fun resize(size: IntArray) {
        // The dialog is screen width minus 100dp; for example, a 1080px screen at density 3 gives
        // 1080 - 300 = 780px.
        size[0] = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100f)
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
