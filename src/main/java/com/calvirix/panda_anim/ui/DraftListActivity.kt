/*
 * Shows the saved drafts and imports new drafts by link. The drafts are kept in one JSON data
 * file. initView fills the adapter from loadDraftList. downloadDraft adds a downloaded draft to
 * the adapter and then rewrites the whole adapter list back to the same file, so the file always
 * mirrors the adapter's data.
 */
package com.calvirix.panda_anim.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseActivity
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.adapter.DraftAdapter
import com.calvirix.panda_anim.bean.DraftItem
import com.calvirix.panda_anim.databinding.PandaAnimActDraftListBinding
import com.calvirix.panda_anim.utils.FileManager
import com.calvirix.transfer_file.DownloadUtil
import com.calvirix.ui.DownloadByLinkDialog
import kotlinx.coroutines.launch

class DraftListActivity : BaseActivity<PandaAnimActDraftListBinding>() {

    override fun getLayoutId(): Int = R.layout.panda_anim_act_draft_list

    /**
     * The adapter's lambda passes its busy state straight to the loading dialog.
     */
    private val adapter by lazy {
        DraftAdapter(this) {
            setLoadingDialog(it)
        }
    }

    override fun initView() {
        binding.back.onClickNoAnim { finish() }

        binding.importByLink.onClick {
            DownloadByLinkDialog.getInstance {
                downloadDraft(it)
            }.show(supportFragmentManager, "downloadByLink")
        }

        adapter.setList(loadDraftList())
        binding.list.adapter = adapter
    }

    private fun downloadDraft(url: String) {
        // Links are compared as exact strings, so the same draft behind a different URL string is
        // imported again.
        if (adapter.data.find { it.uploadedUrl == url } != null) {
            ToastUtils.showLong("此草稿已存在")
            return
        }
        lifecycleScope.launch {
            setLoadingDialog(true)
            val zipFile = DownloadUtil.downloadFile(url, FileManager.getDraftDir().absolutePath, "zip")
            // Inserting at index 0 puts the newest import at the top. It gets a black image as its
            // cover and the current time as its timestamp.
            adapter.addData(0, DraftItem(
                "来自云", FileManager.getBlackImageFile().absolutePath, System.currentTimeMillis(), zipFile.absolutePath, url
            ))
            // The whole list is serialized and overwrites the file, in the same format that
            // loadDraftList parses.
            FileManager.getDraftDataFile().writeText(Gson().toJson(adapter.data))
            setLoadingDialog(false)
        }
    }

    private fun loadDraftList(): List<DraftItem> {
        val file = FileManager.getDraftDataFile()
        // File.length() is 0 for both a missing and an empty file, so both give an empty list.
        if (file.length() > 0) {
            // runCatching is inline, so the return below exits loadDraftList directly. A read or
            // parse failure falls through to emptyList().
            kotlin.runCatching {
                val data = file.readText()
                return Gson().fromJson(data, object : TypeToken<List<DraftItem>>() {}.type)
            }
        }
        return emptyList()
    }

}
