/*
 * Lets the user pick one image or video, describe a problem and send both away. A GET_CONTENT pick
 * is read on the IO dispatcher and kept in selected. submit reads selected after checking the
 * description, then shows the loading dialog, runs uploadDiagnosis on the IO dispatcher and closes
 * the screen on success. The helpers below copy a Uri into the cache, zip that copy with the
 * description and device details, and upload a file and report its key; each does blocking file or
 * network work.
 */
package com.pribevia.haoying.main.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityMediaIssueCollectBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.pribevia.haoying.main.net.MainApi
import com.pribevia.haoying.main.vm.UploadLogViewModel
import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.UserKVOwner
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import com.calvirix.transfer_file.UploadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * 素材收集: the user picks the picture or video that shows the problem and describes it; the file,
 * the description and the device details go up as one zip for the support team.
 */
class MediaIssueCollectActivity : BaseActivity<MainActivityMediaIssueCollectBinding>() {

    /** The picked file, copied into the cache so that it stays readable after the picker closes. */
    class SelectedMedia(val uri: Uri, val name: String, val file: File)

    /**
     * Null until a pick succeeds, and replaced by each later successful pick. A cancelled or
     * failed pick keeps the earlier selection.
     */
    private var selected: SelectedMedia? = null

    override fun getLayoutId(): Int = R.layout.main_activity_media_issue_collect

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("素材收集"))
        binding.titlebar.headerButtonLeft.onClick { finish() }
        binding.rlSelect.onClick { pickMedia() }
        binding.tvDesc.onClick { pickMedia() }
        binding.btnUpload.onClick { submit() }
    }

    private fun pickMedia() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            // A wildcard type combined with EXTRA_MIME_TYPES narrows the picker to images and
            // videos. CATEGORY_OPENABLE limits results to Uris that openInputStream can read.
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        atyLauncherCallback = { result ->
            val uri = result.data?.data
            if (result.resultCode == RESULT_OK && uri != null) {
                lifecycleScope.launch {
                    // runCatching turns any read error into the failure toast. The onSuccess and
                    // onFailure blocks run back on lifecycleScope's main dispatcher, where
                    // touching tvDesc is allowed.
                    withContext(Dispatchers.IO) { runCatching { selectMedia(uri) } }
                        .onSuccess {
                            selected = it
                            binding.tvDesc.text = it.name
                        }
                        .onFailure { MyToast.showShort("读取文件失败") }
                }
            }
        }
        atyLauncher.launch(intent)
    }

    private fun submit() {
        // Copied into a local so the null check smart-casts, and so a pick made during the upload
        // does not change what is sent.
        val media = selected
        if (media == null) {
            MyToast.showShort("请先选择图片或视频")
            return
        }
        // Trimmed first, so a description of only spaces counts as empty.
        val description = binding.etDesc.text?.toString().orEmpty().trim()
        if (description.isEmpty()) {
            MyToast.showShort("请描述遇到的问题")
            return
        }
        setLoadingDialog(true)
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { uploadDiagnosis(media, description) }
            setLoadingDialog(false)
            if (result.isSuccess) {
                MyToast.showShort("上传成功，感谢反馈")
                finish()
            } else {
                MyToast.showShort("上传失败，请稍后重试")
            }
        }
    }

    internal fun buildSelectedMedia(uri: Uri): SelectedMedia {
        // Only the name's last segment is kept, so the copy stays in issue_media and the zip
        // entry is a plain file name.
        val name = (contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment)?.substringAfterLast('/')?.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "media"
        val file = File(cacheDir, "issue_media/$name")
        file.parentFile?.mkdirs()
        // The !! makes a null stream throw, so the method either returns after a full copy or
        // throws. use closes both streams either way.
        contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return SelectedMedia(uri, name, file)
    }

    internal fun buildDiagnosisZip(media: SelectedMedia, description: String): File {
        // A millisecond timestamp gives each submission its own zip file, and nothing here deletes
        // it.
        val zip = File(cacheDir, "issue_${System.currentTimeMillis()}.zip")
        val info = buildString {
            appendLine("问题描述：$description")
            appendLine("用户编号：${UserKVOwner.userInfo?.userNo.orEmpty()}")
            appendLine("用户 ID：${UserKVOwner.userInfo?.id.orEmpty()}")
            appendLine("版本：${AppUtils.getAppVersionName()}")
            appendLine("设备：${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}")
        }
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("description.txt"))
            out.write(info.toByteArray())
            out.closeEntry()
            out.putNextEntry(ZipEntry(media.name))
            media.file.inputStream().use { it.copyTo(out) }
            out.closeEntry()
        }
        return zip
    }

    /**
     * Blocks its (background) thread until the zip is uploaded and reported through user/logcollect/
     * (the upload's key, as UploadLogViewModel reports its logs); throws when either fails.
     */
    internal fun uploadLogFile(file: File) {
        // runBlocking holds the calling thread. A null result or null key becomes an
        // IllegalStateException, so nothing is reported for a failed upload.
        val key = runBlocking { UploadUtils.upload(file.path) }?.key ?: error("upload failed")
        val report = UploadLogViewModel.ReqLog(content = "素材收集：${binding.etDesc.text}", files = arrayListOf(key))
        val body = Gson().toJson(report).toRequestBody("application/json;charset=utf-8".toMediaType())
        val bean = runBlocking { NetManager.get(MainApi::class.java, Any::class.java).logcollect(body) }
        // Only code 10000 counts as accepted. Any other code throws with the server's message, for
        // example "report refused: <message>".
        check(bean.code == "10000") { "report refused: ${bean.message}" }
    }
}
