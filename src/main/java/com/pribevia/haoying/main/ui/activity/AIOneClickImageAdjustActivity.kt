/*
 * Shows the shots of one storyboard in a horizontal strip. For the selected shot it lets the user
 * edit the image prompt or resubmit the image, and it only moves on to video generation once every
 * shot has a finished image. The storyboard arrives in the intent extras, and the project detail
 * is fetched remotely and merged with the local shots by mapStoryboardShotsWithLocal. While the
 * project status is 3 or any shot image is in status 0 or 1, refreshTask re-requests the detail 3
 * seconds after each response. detailRequestInFlight keeps these requests from overlapping, and
 * refreshPanel reads shots and selectedIndex, so both are updated before it runs.
 */
package com.pribevia.haoying.main.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.AIOneClickStoryboardShotAdapter
import com.pribevia.haoying.main.bean.OneClickShotTextField
import com.pribevia.haoying.main.bean.OneClickStoryboard
import com.pribevia.haoying.main.bean.OneClickStoryboardShot
import com.pribevia.haoying.main.bean.ResponseOneClickFilmProject
import com.pribevia.haoying.main.bean.mapStoryboardShotsWithLocal
import com.pribevia.haoying.main.bean.putOneClickShotTextFields
import com.pribevia.haoying.main.bean.shouldSyncNarrationOnShotUpdate
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickImageAdjustBinding
import com.pribevia.haoying.main.net.aiOneClickFilmApi
import com.pribevia.haoying.main.ui.dialog.InputEditDialog
import com.pribevia.haoying.main.ui.dialog.InputPack
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.ui.BaseActivity

class AIOneClickImageAdjustActivity : BaseActivity<MainActivityAiOneClickImageAdjustBinding>() {
    override fun getLayoutId(): Int = R.layout.main_activity_ai_one_click_image_adjust

    companion object {
        const val ARG_STORYBOARD = "arg_storyboard"
        const val ARG_SELECTED_INDEX = "arg_selected_index"

        /**
         * The keys match those read by the storyboard property and initView; the storyboard must
         * be Serializable to travel in the bundle.
         */
        fun buildExtras(storyboard: OneClickStoryboard, selectedIndex: Int): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(ARG_STORYBOARD, storyboard)
            bundle.putInt(ARG_SELECTED_INDEX, selectedIndex)
            return bundle
        }
    }

    /**
     * Falls back to a new storyboard when the extra is missing or of another type, and initView
     * then finishes the activity if its projectId is not positive.
     */
    private val storyboard by lazy {
        intent.getSerializableExtra(ARG_STORYBOARD) as? OneClickStoryboard ?: OneClickStoryboard()
    }

    /**
     * loadProject replaces the contents of this list in place instead of reassigning it, and the
     * adapter was given this same list in initView.
     */
    private val shots = ArrayList<OneClickStoryboardShot>()
    private val shotAdapter = AIOneClickStoryboardShotAdapter()
    private var selectedIndex = 0
    /**
     * Status 3 keeps polling alive in shouldPollShots, and markImageGenerating sets it locally
     * before the server reports back.
     */
    private var projectStatus = 0
    private var detailRequestInFlight = false

    // Image statuses meaning the image is still being generated
    private val generatingImageStatuses = setOf(0, 1)
    // Image statuses accepted as finished before moving on to video generation
    private val readyImageStatuses = setOf(11, 2, 21, 31, 32)
    // Video statuses that block regenerating the image
    private val busyVideoStatuses = setOf(2)
    /**
     * A single instance lets scheduleRefresh and onDestroy remove the pending callback by
     * identity.
     */
    private val refreshTask = Runnable { requestProjectDetail() }

    override fun initView() {
        // Negative indices become 0; indices past the end are clamped in loadProject once the shot
        // count is known.
        selectedIndex = intent.getIntExtra(ARG_SELECTED_INDEX, 0).coerceAtLeast(0)
        projectStatus = storyboard.status
        binding.titlebar.setInfo(TitleBarInfo(storyboard.title()))
        binding.titlebar.headerButtonLeft.onClick { finish() }
        // The check comes after the title bar is set up, and returning skips the adapter setup and
        // the detail request.
        if (storyboard.projectId <= 0L) {
            ToastUtils.showShort("项目信息异常")
            finish()
            return
        }

        shotAdapter.shotsEditable = false
        shotAdapter.selectedIndex = selectedIndex
        binding.rvShots.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShots.adapter = shotAdapter
        shotAdapter.setList(shots)
        // The full notifyDataSetChanged redraws both the previously selected item and the newly
        // selected one.
        shotAdapter.setOnItemClickListener { _, _, position ->
            selectedIndex = position
            shotAdapter.selectedIndex = position
            shotAdapter.notifyDataSetChanged()
            refreshPanel()
        }
        binding.btnRegenerate.onClick { regenerateCurrentImage() }
        binding.btnNext.onClick { goToVideoGeneration() }
        binding.tvEditPrompt.onClick { editCurrentImagePrompt() }

        // shots is still empty here, so this returns at once; the panel is filled when the detail
        // response reaches loadProject.
        refreshPanel()
        requestProjectDetail()
    }

    override fun onDestroy() {
        // Removing the posted callback stops a pending poll from firing after destruction.
        binding.rvShots.removeCallbacks(refreshTask)
        super.onDestroy()
    }

    private fun loadProject(project: ResponseOneClickFilmProject) {
        projectStatus = project.status
        val mapped = project.mapStoryboardShotsWithLocal(shots)
        // An empty mapping keeps the previous shots on screen, although projectStatus has already
        // been updated.
        if (mapped.isEmpty()) return

        shots.clear()
        shots.addAll(mapped)
        // For example, with 4 shots a stored index of 6 becomes 3.
        selectedIndex = selectedIndex.coerceIn(0, (shots.size - 1).coerceAtLeast(0))
        shotAdapter.selectedIndex = selectedIndex
        shotAdapter.setList(shots)
        shotAdapter.notifyDataSetChanged()
        refreshPanel()
    }

    private fun refreshPanel() {
        val shot = shots.getOrNull(selectedIndex) ?: return
        binding.tvPromptTitle.text = "画面提示词"
        binding.tvPromptContent.text = shot.imagePrompt
        val imageBusy = isImageGenerating(shot)
        val videoBusy = isVideoBusy(shot)
        // A shot whose video is busy keeps the normal label but is disabled and dimmed to 0.5
        // alpha; only a generating image changes the label.
        val regenerateDisabled = imageBusy || videoBusy
        binding.btnRegenerate.text = if (imageBusy) "图片生成中" else "再次生成"
        binding.btnRegenerate.isEnabled = !regenerateDisabled
        binding.btnRegenerate.alpha = if (regenerateDisabled) 0.5f else 1f
        // Prefers the local file, then the remote URL, and uses the loading drawable when both are
        // blank.
        Glide.with(binding.ivPreview)
            .load(shot.localThumbPath.takeIf { it.isNotBlank() } ?: shot.thumbUrl.takeIf { it.isNotBlank() }
                ?: R.drawable.main_ai_task_loading2)
            .into(binding.ivPreview)
    }

    private fun editCurrentImagePrompt() {
        val shot = shots.getOrNull(selectedIndex) ?: return
        InputEditDialog.getInstance(
            InputPack(
                "修改画面提示词",
                "请输入画面提示词",
                shot.imagePrompt
            )
        ) { input ->
            shot.imagePrompt = input
            // The local prompt is changed first, so it stays edited even when the remote update
            // fails and only a toast appears.
            updateShotRemote(shot, OneClickShotTextField.IMAGE_PROMPT)
            refreshPanel()
        }.show(supportFragmentManager, "editImagePrompt")
    }

    private fun regenerateCurrentImage() {
        val shot = shots.getOrNull(selectedIndex) ?: return
        // The guards mirror the button's disabled state, so a shot that is busy is refused even if
        // this method is reached another way.
        if (shot.id <= 0L) {
            ToastUtils.showShort("镜头信息异常")
            return
        }
        if (isVideoBusy(shot)) {
            ToastUtils.showShort("当前镜头正在生成视频，不能再次生成图片")
            return
        }
        if (isImageGenerating(shot)) {
            ToastUtils.showShort("当前镜头图片正在生成中，请勿重复提交")
            return
        }
        setLoadingDialog(true)
        aiOneClickFilmApi(
            onError = { ToastUtils.showShort("再次生成失败，请稍后重试") },
            onFinally = { setLoadingDialog(false) }
        ) {
            val api = this
            val requestBody = JsonBody().apply {
                putParam("id", shot.id)
                // Passes false where updateShotRemote passes the result of
                // shouldSyncNarrationOnShotUpdate.
                putOneClickShotTextFields(shot, false)
            }
            val response = api.resetImage(requestBody)
            if (!response.isSuccess()) {
                ToastUtils.showShort(response.message ?: "再次生成失败")
                return@aiOneClickFilmApi
            }
            // markImageGenerating sets projectStatus to 3, so the polling started here continues
            // until a detail response replaces that status.
            runOnUiThread {
                markImageGenerating(shot.id)
                shotAdapter.notifyItemChanged(selectedIndex)
                refreshPanel()
                scheduleRefresh()
                ToastUtils.showLong("图片生成任务已提交，可继续查看其他镜头")
            }
        }
    }

    private fun goToVideoGeneration() {
        // all stops at the first shot that is not ready, so only that shot is logged; with no
        // shots at all it returns true and navigation proceeds.
        val allImagesReady = shots.all { shot ->
            val ready = isImageReady(shot)
            if (!ready) {
                LogUtils.eTag("AIOneClickImageAdjustAc", "shot image not ready: $shot")
            }
            ready
        }
        if (!allImagesReady) {
            ToastUtils.showShort("还有镜头图片未生成完成")
            return
        }
        toActivity(
            AIOneClickVideoGenerateActivity::class.java,
            AIOneClickVideoGenerateActivity.buildExtras(storyboard, selectedIndex)
        )
    }

    private fun requestProjectDetail() {
        // A poll that is dropped because a request is in flight does not reschedule itself; the
        // running request's response decides whether polling continues.
        if (isDestroyed || isFinishing || storyboard.projectId <= 0L || detailRequestInFlight) return
        detailRequestInFlight = true
        aiOneClickFilmApi(
            onError = { if (shouldPollShots()) scheduleRefresh() },
            onFinally = { detailRequestInFlight = false }
        ) {
            val api = this
            val detail = api.getModel(storyboard.projectId, storyboard.projectType)
            // A response with no data ends here without rescheduling, so polling stops.
            val project = detail.data ?: return@aiOneClickFilmApi
            runOnUiThread {
                // The response can arrive after the activity has begun closing, so the lifecycle
                // is checked again on the UI thread.
                if (!isDestroyed && !isFinishing) {
                    loadProject(project)
                    if (shouldPollShots()) {
                        scheduleRefresh()
                    }
                }
            }
        }
    }

    private fun scheduleRefresh() {
        if (isDestroyed || isFinishing) return
        binding.rvShots.apply {
            // Removing before posting leaves at most one pending refresh, so repeated calls
            // restart the 3-second delay instead of stacking.
            removeCallbacks(refreshTask)
            postDelayed(refreshTask, 3000)
        }
    }

    private fun shouldPollShots(): Boolean {
        // Project status 3 keeps polling even when no shot image is in status 0 or 1.
        if (projectStatus == 3) return true
        return shots.any { it.imageStatus in generatingImageStatuses }
    }

    private fun isImageReady(shot: OneClickStoryboardShot): Boolean {
        // Both conditions are needed; for example, a status of 2 with a blank URL and a blank
        // local path is not ready.
        return shot.imageStatus in readyImageStatuses &&
                (shot.thumbUrl.isNotBlank() || shot.localThumbPath.isNotBlank())
    }

    private fun isImageGenerating(shot: OneClickStoryboardShot): Boolean {
        return shot.imageStatus in generatingImageStatuses
    }

    private fun isVideoBusy(shot: OneClickStoryboardShot): Boolean {
        // Either the video status or the shot's own isGenerating flag marks the video as busy.
        return shot.videoStatus in busyVideoStatuses || shot.isGenerating
    }

    private fun markImageGenerating(shotId: Long) {
        // This makes shouldPollShots return true even if no matching shot is found below.
        projectStatus = 3
        val shot = shots.firstOrNull { it.id == shotId } ?: return
        shot.imageStatus = 1
        shot.failureReason = ""
    }

    private fun updateShotRemote(shot: OneClickStoryboardShot, editedField: OneClickShotTextField) {
        // Shots without a positive id are skipped silently, so edits to them stay local only.
        if (shot.id <= 0L) return
        aiOneClickFilmApi(
            onError = { ToastUtils.showShort("画面提示词更新失败") }
        ) {
            val api = this
            val requestBody = JsonBody().apply {
                putParam("id", shot.id)
                putParam("projectId", storyboard.projectId)
                putOneClickShotTextFields(
                    shot,
                    shouldSyncNarrationOnShotUpdate(shot, editedField)
                )
            }
            api.updateOrAddShot(requestBody)
        }
    }
}
