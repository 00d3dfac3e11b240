/*
 * Deletes a task by id and runs the callback only when the result reports success.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.net.AIApi

/** 删除任务，成功后走回调通知 UI */
suspend fun AIApi.removeTaskAndNotify(taskId: String, sucess: () -> Unit) {
    val result = removeTask(taskId)
    if (result.isSucess()) {
        sucess()
    }
}
