/*
 * Packages today's crash and log files into a zip and sends a user feedback report with device
 * details. submitLog first checks the phone and content LiveData. Inside the mainApi block it
 * calls getLogZipFile, and only when a zip exists does it fetch an upload token and suspend until
 * UploadUtils.upload calls back with a path. It then puts buildDeviceInfo text and any uploaded
 * path into ReqLog, serializes it with Gson and posts it through logcollect. success runs only
 * when the response code is "10000".
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.utils.UploadUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import com.pribevia.haoying.main.net.mainApi
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils.getApp
import com.blankj.utilcode.util.ZipUtils
import com.google.gson.GsonBuilder
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UploadLogViewModel : BaseViewModel() {
    /**
     * Read by submitLog for validation and by buildDeviceInfo for the description and contact
     * parts of the report.
     */
    val content = MutableLiveData<String>()
    val phone = MutableLiveData<String>()

    //取出崩溃日志文件
    fun getLogZipFile(): String? {
        var LOG_PATH = ""
        // The same external flag picks both the crash directory and the cache directory that
        // receives the zip.
        val external =
            SDCardUtils.isSDCardEnableByEnvironment()
                    && getApp().getExternalFilesDir(null) != null
        if (external) {
            LOG_PATH = getApp().getExternalFilesDir(null).toString() + File.separator + "crash" + File.separator
        } else {
            LOG_PATH = getApp().filesDir.toString() + File.separator + "crash" + File.separator
        }
        val logPath = LogUtils.getConfig().getDefaultDir()
        // A file is kept when its absolute path contains this yyyy_MM_dd stamp, so only the
        // current day's files are collected.
        val today =
            SimpleDateFormat("yyyy_MM_dd", Locale.getDefault()).format(Date())
        val crashFileList = FileUtils.listFilesInDir(LOG_PATH)
        val logFileList = FileUtils.listFilesInDir(logPath)
        val arrayList = ArrayList<File>()
        // Files that fail the date match are deleted rather than skipped, so every call also
        // clears older crash and log files from disk.
        crashFileList?.forEach {
            if (it.absolutePath.contains(today)) {
                arrayList.add(it)
            } else {
                it.delete()
            }
        }
        logFileList?.forEach {
            if (it.absolutePath.contains(today)) {
                arrayList.add(it)
            } else {
                it.delete()
            }
        }
        // This file is added without the date check and is never deleted here.
        val lsLog = getApp().externalCacheDir.toString() + "/lsLog.txt"
        if (FileUtils.isFileExists(lsLog)) {
            arrayList.add(File(lsLog));
        }

        var zipPath: String
        // With no files collected, no zip is made and null comes back; submitLog then sends the
        // report with an empty files list.
        if (arrayList.size > 0) {
            // The millisecond timestamp gives each call a new zip name, so earlier zips are not
            // overwritten.
            zipPath = if (external) {
                getApp().externalCacheDir?.absolutePath + File.separator +
                        "log_" + System.currentTimeMillis() + ".zip"
            } else {
                getApp().cacheDir.absolutePath + File.separator + "log_" + System.currentTimeMillis() + ".zip"
            }
            // Both a false result from zipFiles and a thrown exception fall through to the null
            // return.
            try {
                //压缩到指定文件夹
                if (ZipUtils.zipFiles(arrayList, FileUtils.getFileByPath(zipPath))) {
                    //压缩成功，返回路径
                    return zipPath
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }


    private fun buildDeviceInfo(): String {
        val stringBuffer = StringBuffer()
        stringBuffer.append("AOS ")
        // Empty fields are left out, so with only a description the text reads "AOS  ，描述：..." and
        // goes straight on to the model.
        if (!TextUtils.isEmpty(content.value)) stringBuffer.append(" ，描述：").append(content.value)
        if (!TextUtils.isEmpty(phone.value)) stringBuffer.append(" ，联系方式：")
            .append(phone.value)
        stringBuffer.append("，设备型号:").append(Build.MODEL).append("，Android系统版本:")
            .append(Build.VERSION.RELEASE).append("，Android SDK版本:")
            .append(Build.VERSION.SDK_INT).append("，沙沙版本：")
            .append(AppUtils.getAppVersionName())

        //获取RAM
        val actManager =
            getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        actManager.getMemoryInfo(memInfo)
        stringBuffer.append("，可用RAM:").append(
            Formatter.formatFileSize(
                getApp(),
                memInfo.availMem
            )
        )
            .append("，总RAM:").append(Formatter.formatFileSize(getApp(), memInfo.totalMem))

        //获取ROM
        val statFs = StatFs(Environment.getDataDirectory().path)
        // Sizes are block counts times block size on the data partition; for example, 1000
        // available blocks of 4096 bytes gives 4,096,000 bytes before formatting.
        val totalBlocks = statFs.blockCountLong
        val availableBlocks = statFs.availableBlocksLong
        val blockSize = statFs.blockSizeLong
        stringBuffer.append(" ，可用ROM:")
            .append(Formatter.formatFileSize(getApp(), availableBlocks * blockSize))
            .append("，总ROM:")
            .append(Formatter.formatFileSize(getApp(), totalBlocks * blockSize))
        return stringBuffer.toString()
    }

    /**
     * Gson uses these property names as the JSON keys, and platform_type is always "1" unless a
     * caller sets it.
     */
    data class ReqLog(
        val platform_type: String = "1",
        val content: String = "",
        val files: ArrayList<String>,
    )

    fun submitLog(
        success: () -> Unit = {},
        failed: () -> Unit = {}
    ) {
        // Phone is checked before content, so at most one toast appears and no request is made.
        if (phone.value.isNullOrEmpty()) {
            MyToast.showShort("联系方式不能为空")
            return
        }
        if (content.value.isNullOrEmpty()) {
            MyToast.showShort("描述不能为空")
            return
        }
        mainApi {
            val zipLog = getLogZipFile()
            /**
             * 需要上传日志时，优先获取token
             */
            val encodeList = arrayListOf<String>()
            if (!zipLog.isNullOrEmpty()) {
                // A token is requested only when a zip exists. A null token or a null upload
                // result leaves encodeList empty.
                val upToken = getUpToken().data
                // The zipped log goes up first; its stored path is what the report names.
                upToken?.let { token ->
                    suspendCoroutine { c -> UploadUtils.upload(zipLog, token) { c.resume(it) } }?.let { encodeList.add(it) }
                }
            }
            // This local shadows the content LiveData inside the block. buildDeviceInfo still
            // reads the class property.
            val content = ReqLog(
                content = buildDeviceInfo(),
                files = encodeList
            )

            val gson = GsonBuilder().create()
            val json = gson.toJson(content)
            val body: RequestBody = json
                .toRequestBody("application/json;charset=utf-8".toMediaType())
            val bean = logcollect(body)
            // Any code other than "10000", including a null one, calls failed.
            when (bean.code) {
                "10000" -> success.invoke()
                else -> failed()
            }
        }
    }
}
