/*
 * Acts as the download callback for one picture in a task list. Each outcome hands control back to
 * the model through savePicAt, which can mean the same index, the next index, or a hand-off to
 * saveImageToAlbum once the file is large enough. The retry count is kept in model.counter, shared
 * across callbacks, so only one download sequence should use it at a time. onParseResponse may
 * swap in a converted copy before the result is handled.
 */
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

/**
 * 保存大图
 */
class SavePicCallback(
    private val index: Int,
    private val model: AINovelModel,
    private val taskList: ArrayList<AiNovelSceneTask>,
    private val curNovelTaskId: Int, path: String?, fileName: String?
) : CallBackUtil.CallBackFile(path, fileName) {
    /**
     * A network failure skips the picture and does not retry; counter is left unchanged.
     */
    override fun onFailure(call: Call, e: Exception) {
        MyToast.showShort("第${index}张保存失败")
        //递归保存
        model.savePicAt(taskList, curNovelTaskId, index + 1)
    }

    override fun onResponse(file: File?) {
        if (file == null) {
            MyToast.showShort("第${index}张保存失败")
            model.savePicAt(taskList, curNovelTaskId, index + 1)
            return
        }
        // A file of 2048 bytes or less counts as a failed download and is fetched again at the
        // same index. The model's counter allows four retries; after that saving moves on to
        // the next index.
        if (file.length() <= 2048) {
            if (model.counter > 3) {
                model.counter = 0
                MyToast.showShort("第${index}张保存失败")
                model.savePicAt(taskList, curNovelTaskId, index + 1)
            } else {
                // The undersized file is removed so that the retry writes a fresh copy.
                file.delete()
                model.counter++
                model.savePicAt(taskList, curNovelTaskId, index)
            }
        } else {
            // Resetting here gives the next index a full retry budget.
            model.counter = 0
            model.saveImageToAlbum(curNovelTaskId, index, taskList)
        }
    }


    override fun onParseResponse(call: Call?, response: Response?): File? {
        // Without a parent directory there is nowhere to put the temporary copy, so the file is
        // returned unconverted.
        val custom = super.onParseResponse(call, response) ?: return null
        val customParentFile = custom.parentFile ?: return custom
        val tmp = File(customParentFile, "aigc-${custom.name}")
        // Any exception from the conversion counts as false and leaves the downloaded file
        // untouched.
        val isOk = runCatching { Medias.aigcImage(custom.absolutePath, tmp.absolutePath) }.getOrDefault(false)
        return if (isOk) {
            LogUtils.wTag("AINovelModel", "aigc 转换成功: $tmp")
            FileUtils.delete(custom)
            // After conversion both paths hold the converted bytes, and the temporary copy is the
            // one returned.
            FileUtils.copy(tmp.absolutePath, custom.absolutePath)
            tmp
        } else {
            custom
        }
    }
}
