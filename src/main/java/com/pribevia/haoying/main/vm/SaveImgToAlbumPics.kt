/*
 * Saves one cached novel-scene picture to the album and then moves through the task list by index,
 * so each call handles a single index and hands the next index back to the model. The last index
 * clears the loading state instead.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiNovelSceneTask
import com.blankj.utilcode.util.AppUtils
import com.calvirix.architecture.base.event
import com.calvirix.common.tools.MyToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 保存到相册
 */
internal fun CoroutineScope.saveImgToAlbumPics(
    model: AINovelModel,
    curNovelTaskId: Int,
    index: Int,
    taskList: ArrayList<AiNovelSceneTask>
) {
    // With task 7 and index 2 this gives "<app name>_novel_task_7_2_<millis>.png"; the millisecond
    // suffix keeps repeated saves of the same picture apart.
    val desFileName =
        "${AppUtils.getAppName()}_novel_task_${curNovelTaskId}_${index}_${System.currentTimeMillis()}.png"

    model.editorProvider.savaToAlbum(
        model.getNovelPicCachePath(curNovelTaskId, index),
        true,
        desFileName
    ) { res ->
        if (res != 1) {
            // The result callback is not assumed to run on the main thread, so the toast is posted
            // to Main.
            launch(Dispatchers.Main) {
                MyToast.showShort("第${index}张保存失败")
            }
        }
    }

    // Moving on does not depend on res, so a failed save still continues with the next index.
    if (index == taskList.lastIndex) {
        launch(Dispatchers.Main) {
            model.loadingEvent.value = event(false)
            MyToast.showShort("保存完成")
        }
    } else {
        model.savePicAt(taskList, curNovelTaskId, index + 1)
    }
}
