/*
 * Shows a waiting screen for one backend de-weight task and polls its detail inside aIApi until
 * the task ends. Status 4 opens VideoPreviewActivity with the task's videoUrl, and status 11 or 12
 * shows a failure toast. Either outcome then closes this screen. Meanwhile the two buttons let the
 * user leave early, and the isFinishing check stops the loop on its next pass.
 */
package com.pribevia.haoying.main.dub_backend

import android.content.Intent
import android.os.Bundle
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgAiWaitBinding
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivityV2
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.ui.BaseActivity
import kotlinx.coroutines.delay

class LoadingActivity : BaseActivity<MainDlgAiWaitBinding>() {

    companion object {
        const val ARG_STR_ID = "id"
    }

    /**
     * A null or empty id makes initData close the screen before any request is sent.
     */
    private val id: String? by stringArg()

    override fun getLayoutId(): Int = R.layout.main_dlg_ai_wait

    override fun initView() {
        // Each button finishes this screen after navigating, so going back does not land on a wait
        // screen whose loop has already stopped.
        binding.tvCreate.onClick {
            toActivity(DupBackendActivity::class.java)
            finish()
        }
        binding.tvMyWork.onClick {
            toActivity(AIMyTaskListActivityV2::class.java, Bundle().apply {
                putInt("selectedTypeId", TaskHistoryType.DUP_DE_WEIGHT.value)
            })
            finish()
        }
        Glide.with(this).load(com.calvirix.common.R.drawable.wait_loading).into(binding.ivLoading)
    }

    override fun initData() {
        val fId = id
        if (fId.isNullOrEmpty()) {
            finish()
            return
        }
         // Poll the task status every 3 seconds until it finishes or fails
         aIApi {

             do {
                 // This runs before every request, so once the user leaves or a button calls
                 // finish, no further call is made and no activity is started from a dead screen.
                 if (isFinishing || isDestroyed) return@aIApi
                 val response = getBackendDeWeightDetail(fId)
                 // Null data ends polling without calling finish, so the spinner stays on screen
                 // with nothing updating it.
                 val history = response.data ?: return@aIApi
                 // Any status other than 4, 11 or 12 falls through to the delay, and the loop
                 // polls again.
                 when (history.status) {
                     4 -> {
                         startActivity(
                             Intent(
                                 this@LoadingActivity,
                                 VideoPreviewActivity::class.java
                             ).putExtra("videoPath", history.videoUrl)
                         )
                         finish()
                         return@aIApi
                     }

                     11, 12 -> {
                         ToastUtils.showLong("生成失败")
                         finish()
                         return@aIApi
                     }
                 }
                 delay(3_000L)
             } while (true)
         }

    }
}
