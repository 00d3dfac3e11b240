/*
 * Downloads a picture with Glide and tries to convert it with Medias.aigcImage. It copies either
 * the converted file or the original to a timestamped cache path. It then asks the model's editor
 * provider, on the main thread, to save that copy to the album.
 */
package com.pribevia.haoying.main.vm

import android.app.Activity
import com.pribevia.haoying.main.utils.PicUtil
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.calvirix.common.Medias
import com.calvirix.common.tools.MyToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/** 下载图片并保存到相册（GIF/静态图走同一流程） */
suspend fun CoroutineScope.savePicToAlbum(
    activity: Activity,
    picUrl: String,
    isGif: Boolean,
    model: AiMyTaskListModel,
) {
    //保存图片到相册
    val file = Glide.with(activity).asFile().load(picUrl).submit().get()
    // When no file comes back, nothing is saved and no toast is shown.
    if (file != null) {
        val extName = if (isGif) ".gif" else ".png"
        // Only copyPath reaches the album, and outPath only holds the aigcImage output.
        val copyPath = PicUtil.getPicCachDirPath() + System.currentTimeMillis() + extName
        val outPath = PicUtil.getPicCachDirPath() + "aigc-" + System.currentTimeMillis() + extName
        val outFile = File(outPath)
        if (Medias.aigcImage(file.absolutePath, outFile.absolutePath)) {
            LogUtils.wTag("AIMyTaskListModel", "aigc 转换成功: $outFile")
            FileUtils.copy(outFile.absolutePath, copyPath)
        } else {
            FileUtils.copy(file.absolutePath, copyPath)
        }
        launch(Dispatchers.Main) {
            model.editorProvider.savaToAlbum(copyPath, false, null) {
                // A callback value of 1 means the save succeeded, and any other value shows the
                // failure toast.
                if (it == 1) {
                    MyToast.showShort("已经保存到相册")
                } else {
                    MyToast.showShort("保存失败")
                }
            }
        }
    }
}
