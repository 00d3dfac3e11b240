/*
 * Saves one cached novel scene picture to the album. It then ends the run on the last index, or
 * asks the model to save the next one, so pictures are saved in index order.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiNovelSceneTask
import com.blankj.utilcode.util.AppUtils
import com.calvirix.architecture.base.event
import com.calvirix.common.tools.MyToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveImgToAlbumAction(
    private val taskId: Int,
    private val index: Int,
    private val model: AINovelModel,
    private val taskList: ArrayList<AiNovelSceneTask>
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        val fileName = "${AppUtils.getAppName()}_novel_task_${taskId}_${index}_${System.currentTimeMillis()}.png"

        model.editorProvider.savaToAlbum(model.getNovelPicCachePath(taskId, index), true, fileName) {
            // Any result other than 1 only shows a toast; the steps below run either way.
            if (it != 1) {
                scope.launch(Dispatchers.Main) {
                    MyToast.showShort("第${index}张保存失败")
                }
            }
        }
        // The loading flag is cleared only after the last index.
        if (index == taskList.lastIndex) {
            scope.launch(Dispatchers.Main) {
                model.loadingEvent.value = false.event()
                MyToast.showShort("保存完成")
            }
        } else {
            model.savePicAt(taskList, taskId, index + 1)
        }
    }

}
