/*
 * Handles the downloaded picture for one scene of a novel task and picks the next step. After
 * saving, it tries to convert the file into an aigc- prefixed sibling. If that works, the
 * converted copy replaces the original. A file of 2048 bytes or less triggers a re-download of the
 * same index through the model, limited by the model's shared counter. A larger file resets the
 * counter and continues with processScene using the same arguments.
 */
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

class ScenePicDownloadCallback(
    private val imageIndex: Int,
    private val model: AINovelModel,
    private val curNovelTaskId: Int,
    private val voiceName: String,
    private val voiceSpeed: Float,
    private val showSubtitle: Boolean,
    private val tasks: ArrayList<AiNovelSceneTask>,
    private val sentences: MutableList<String>,
    private val activity: Activity,
    path: String,
    name: String
) : CallBackUtil.CallBackFile(path, name)  {

    override fun onFailure(call: Call, e: Exception) {
        model.showLogToast(curNovelTaskId,false, "第${imageIndex}张图保存失败")
    }

    override fun onParseResponse(call: Call?, response: Response?): File? {
        val src = super.onParseResponse(call, response) ?: return null
        // Without a parent directory no sibling path can be built, so the unconverted file is
        // returned.
        val parent = src.parentFile ?: return src
        val dst = File(parent, "aigc-${src.name}")
        // An exception thrown by the conversion counts as failure and keeps the original file.
        val ok = runCatching {
            Medias.aigcImage(src.absolutePath, dst.absolutePath)
        }.getOrDefault(false)
        if (ok) {
            LogUtils.wTag("AINovelModel", "aigc 转换成功: $dst")
            FileUtils.delete(src)
            // Both paths end up holding converted content, and the aigc- file is what onResponse
            // receives.
            FileUtils.copy(dst.getAbsolutePath(), src.getAbsolutePath())
            return dst
        }
        return src
    }

    override fun onResponse(file: File?) {
        if (file == null) {
            model.showLogToast(curNovelTaskId,false, "第${imageIndex}张图保存失败")
            return
        }
        if (file.length() <= 2048) {
            // Starting from 0, four re-downloads happen (counter 1 to 4); the fifth small file
            // fails and resets the counter.
            if (model.counter > 3) {
                model.counter = 0
                model.showLogToast(curNovelTaskId,false, "第${imageIndex}张图保存失败")
                return
            }
            file.delete()
            model.counter++
            model.downloadScenePic(
                curNovelTaskId,
                voiceName,
                voiceSpeed,
                showSubtitle,
                tasks,
                sentences,
                activity,
                imageIndex
            )
        } else {
            // A good file clears the retry count, so the next image starts from zero.
            model.counter = 0
            model.processScene(
                curNovelTaskId,
                voiceName,
                voiceSpeed,
                showSubtitle,
                tasks,
                sentences,
                activity,
                imageIndex
            )
        }
    }

}
