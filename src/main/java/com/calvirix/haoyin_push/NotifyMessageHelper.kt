/*
 * Turns the JSON payload of an opened push notification into in-app navigation through
 * MainProvider. A shared instance parses the payload, acts only when its type is "jump", and
 * routes by which known marker the route string contains. It then reads ids from the route's query
 * parameters and passes them to MainProvider.
 */
package com.calvirix.haoyin_push

import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.push.NotifyJumpBean

class NotifyMessageHelper {

    private val mainProvider: MainProvider by ModuleProviderLazy(MainProvider::class.java)

    companion object {

        private var instance: NotifyMessageHelper? = null


        // The lock is taken only while no instance exists, and the second check stops two threads
        // that both passed the first check from each creating one.
        fun getInstance(): NotifyMessageHelper? {
            if (null == instance) {
                synchronized(NotifyMessageHelper::class.java) {
                    if (null == instance) {
                        instance = NotifyMessageHelper()
                    }
                }
            }
            return instance
        }

        const val AI_PIC_DETAIL = "bizhiTaskDetail"

        const val AI_NOVEL_PROMPT = "novelPromptList"

        const val AI_NOVEL_DETAIL = "novelTaskDetail"

        const val TASK_CENTER = "taskCenter"
    }

    fun msgJump(action: String) {
        val jumpBean = GsonUtils.fromJson(action, NotifyJumpBean::class.java)
        if ("jump" == jumpBean.type) {
            val uri = Uri.parse(jumpBean.route)
            // Branches are tested in order with contains, so a route matching several markers goes
            // to the first; a route matching none does nothing.
            when {
                jumpBean.route.contains(AI_PIC_DETAIL) -> {
                    //打开AI绘画任务详情
                    val midjourney = uri.getQueryParameter("midjourney")
                    val taskId = uri.getQueryParameter("id")
                    // Without an id query parameter no navigation happens; the same holds in the
                    // novel branches below.
                    if (null != taskId) {
                        mainProvider.toAIPic(taskId.toInt(), midjourney.toBoolean())
                    }
                }

                jumpBean.route.contains(AI_NOVEL_PROMPT) -> {
                    val novelId = uri.getQueryParameter("id")
                    if (null != novelId) {
                        mainProvider.toAINovelPrompt(novelId.toInt())
                    }
                }

                jumpBean.route.contains(AI_NOVEL_DETAIL) -> {
                    val taskId = uri.getQueryParameter("id")
                    if (null != taskId) {
                        mainProvider.toAINovelDetail(taskId.toInt())
                    }
                }

                jumpBean.route.contains(TASK_CENTER) -> {
                    val selectType = uri.getQueryParameter("selectType")
                    val taskId = uri.getQueryParameter("id")
                    // Only selectType "digitalHuman" opens the task center, using the TALK_MAN
                    // value; any other value does nothing.
                    when {
                        "digitalHuman" == selectType -> {
                            mainProvider.toTaskCenter(TaskHistoryType.TALK_MAN.value)
                        }
                    }
                }
            }
        }
    }
}
