package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiNovelSceneTask
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.calvirix.common.Medias
import com.calvirix.common.tools.MyToast
import com.calvirix.common.tools.download.CallBackUtil
import java.io.File
import okhttp3.Call
import okhttp3.Response

class SaveImgCallback(
    private val index: Int,
    private val model: AINovelModel,
    private val taskList: ArrayList<AiNovelSceneTask>,
    private val taskId: Int,
    destDir: String, destFileName: String
) : CallBackUtil.CallBackFile(destDir, destFileName) {

    /**
     * A failed download is not retried. The chain moves on to the next index.
     */
    override fun onFailure(call: Call, e: Exception) {
        MyToast.showShort("第${index}张保存失败")
        model.savePicAt(taskList, taskId, index + 1)
    }

    /**
     * If the aigc conversion succeeds, the original path is overwritten with a copy of the
     * converted file and the converted file is returned. If it fails, the download is returned
     * unchanged; null when the body could not be written.
     */
    override fun onParseResponse(call: Call?, response: Response?): File? {
        var file: File = super.onParseResponse(call, response) ?: return null
        val aigcFile = File(file.parentFile, "aigc-${file.name}")
        if (Medias.aigcImage(file.absolutePath, aigcFile.absolutePath)) {
            LogUtils.wTag("AINovelModel", "aigc 转换成功: $aigcFile")
            FileUtils.delete(file)
            FileUtils.copy(aigcFile.absolutePath, file.absolutePath)
            file = aigcFile
        }

        return file
    }

    override fun onResponse(file: File?) {
        if (file == null) {
            MyToast.showShort("第${index}张保存失败")
            model.savePicAt(taskList, taskId, index + 1)
            return
        }
        // A file of 2 KB or less counts as a broken download and is fetched again
        if (file.length() <= 2048) {
            // counter counts retries. A small file is fetched again while it is 0 to 3,
            // which allows four refetches. After that the count resets and the chain moves on to
            // the next index.
            if (model.counter > 3) {
                model.counter = 0
                MyToast.showShort("第${index}张保存失败")
                model.savePicAt(taskList, taskId, index + 1)
                return
            }
            file.delete()
            model.counter++
            model.savePicAt(taskList, taskId, index)
        } else {
            // Resetting here gives the next image its own retry count.
            model.counter = 0
            model.saveImageToAlbum(taskId, index, taskList)
        }
    }
}
