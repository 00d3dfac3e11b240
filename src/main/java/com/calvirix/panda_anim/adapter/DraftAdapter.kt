/*
 * Shows saved drafts as rows with a cover from a local file, a name and a creation time, and
 * handles three buttons per row. Upload sends the draft once through UploadUtils inside the
 * owner's lifecycle coroutine scope. It stores the returned URL on the item and copies it to the
 * clipboard; later taps only copy the stored URL. Enter opens CheckScriptActivity for the draft
 * and finishes the host. Delete drops the row and removes the draft from disk. The draft data file
 * mirrors the adapter's whole data list, so every change to an item or to the list is followed by
 * rewriting that file as JSON.
 */
package com.calvirix.panda_anim.adapter

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.bean.DraftItem
import com.calvirix.panda_anim.databinding.PandaAnimItemDraftBinding
import com.calvirix.panda_anim.ui.CheckScriptActivity
import com.calvirix.panda_anim.utils.FileManager
import com.calvirix.recyclerview.BaseQuickBindingAdapter
import com.calvirix.transfer_file.UploadUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import kotlin.io.writeText

class DraftAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val loadingCallback: (show: Boolean) -> Unit
) :
    BaseQuickBindingAdapter<DraftItem, PandaAnimItemDraftBinding>(R.layout.panda_anim_item_draft) {

    /**
     * The kk pattern gives hours from 1 to 24, so midnight shows as 24:00 rather than 00:00.
     */
    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日 kk:mm", Locale.getDefault())

    /**
     * Gson is built on first use, which happens only when an upload succeeds or a row is deleted.
     */
    private val gsonLazy = lazy { Gson() }
    private val gson: Gson
        get() = gsonLazy.value

    override fun nonNullConvert(
        position: Int,
        binding: PandaAnimItemDraftBinding,
        item: DraftItem
    ) {
        Glide.with(binding.cover).load(File(item.cover)).into(binding.cover)
        binding.name.text = item.name
        binding.time.text = dateFormat.format(item.createTime)
        binding.upload.onClick {
            val helper = ClipboardHelper(binding.root.context)
            // A blank URL, including one that is only whitespace, means the draft has not been
            // uploaded yet.
            if (item.uploadedUrl.isBlank()) {
                // Not uploaded yet: upload the draft, then remember and copy its URL
                lifecycleOwner.lifecycleScope.launch {
                    // The loading indicator is shown before the suspending upload and hidden after
                    // it, whatever the result.
                    loadingCallback(true)
                    // Remote name example: with no login id and a time of 1700000000000 ms this
                    // gives anim/drafts/Android-none-1700000000000.zip; the timestamp keeps each
                    // upload's name distinct.
                    val uploadResult = UploadUtils.upload(
                        item.draftPath,
                        "anim/drafts/Android-${CommonKVOwner.userLoginId ?: "none"}-${System.currentTimeMillis()}.zip"
                    )
                    loadingCallback(false)
                    // On a null result nothing is stored, so the next tap tries the upload again.
                    if (uploadResult == null) {
                        ToastUtils.showLong("上传失败")
                    } else {
                        item.uploadedUrl = uploadResult.url
                        // The URL is written into the item first, so the rewritten file keeps the
                        // uploaded state after a restart.
                        FileManager.getDraftDataFile().writeText(gson.toJson(data))
                        helper.apply {
                            copyText(
                                uploadResult.url,
                                "上传成功，已复制到剪切板"
                            )
                        }
                    }
                }
            } else {
                helper.apply {
                    copyText(item.uploadedUrl, "上传成功，已复制到剪切板")
                }
            }
        }
        binding.enter.onClick {
            // The draft path is handed over under the "draft" extra key.
            context.startActivity(Intent(context, CheckScriptActivity::class.java).apply {
                putExtra("draft", item.draftPath)
            })
            (context as Activity?)?.finish()
        }
        binding.delete.onClick {
            // The item is removed before saving so the written JSON no longer contains it, and
            // only then are its files deleted.
            remove(item)
            FileManager.getDraftDataFile().writeText(gson.toJson(data))
            com.blankj.utilcode.util.FileUtils.delete(item.draftPath)
        }
    }
}
