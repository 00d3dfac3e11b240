package com.pribevia.haoying.main.vm

import android.app.Activity
import com.pribevia.haoying.main.bean.AiNovelSceneTask
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.calvirix.common.Medias
import com.calvirix.common.tools.download.CallBackUtil
import java.io.File
import okhttp3.Call
import okhttp3.Response

/**
 * Saves one scene image for segment index, converts it, and hands it on to dealSceneInfo.
 */
class DownloadPicCallback(
    private val index: Int,
    private val model: AINovelModel,
    private val curNovelTaskId: Int,
    private val filePath: String,
    private val ratio: Float,
    private val showSubtitle: Boolean,
    private val taskList: ArrayList<AiNovelSceneTask>,
    private val transTexts: MutableList<String>,
    private val activity: Activity,
    dirPath: String,
    fileName: String,
) : CallBackUtil.CallBackFile(dirPath, fileName) {

    override fun onFailure(call: Call, e: Exception) {
        model.showLogToast(curNovelTaskId, false, "第${index}张图保存失败")
    }

    /**
     * If conversion succeeds, both the original path and the aigc- copy hold the converted bytes,
     * and the copy is returned. Otherwise the download is returned unchanged; null when the body
     * could not be written.
     */
    override fun onParseResponse(call: Call?, response: Response?): File? {
        val file=super.onParseResponse(call, response) ?: return null
        val destFile=File(file.parentFile,"aigc-${file.name}")
        return if(Medias.aigcImage(file.absolutePath,destFile.absolutePath)){
            LogUtils.wTag("AINovelModel","aigc 转换成功: $destFile")
            FileUtils.delete(file)
            FileUtils.copy(destFile.absolutePath,file.absolutePath)
            destFile
        }else{
            file
        }
    }

    override fun onResponse(response: File?) {
        if (response == null) {
            model.showLogToast(curNovelTaskId, false, "第${index}张图保存失败")
            return
        }
        // 文件过小视为下载失败，超过重试次数后放弃
        if (response.length() <= 2048) {
            // counter counts small-file attempts. Until it passes 3 the image is downloaded
            // again; then it resets to 0 and the image is reported as failed.
            if (model.counter > 3) {
                model.counter = 0
                model.showLogToast(curNovelTaskId, false, "第${index}张图保存失败")
            } else {
                response.delete()
                model.counter = model.counter + 1
                model.downloadScenePic(curNovelTaskId, filePath, ratio, showSubtitle, taskList, transTexts, activity, index)
            }
        } else {
            // A file large enough resets the counter before the scene is processed.
            model.counter = 0
            model.dealSceneInfo(
                curNovelTaskId,
                filePath,
                ratio,
                showSubtitle,
                taskList,
                transTexts,
                activity,
                index
            )
        }

    }
}
