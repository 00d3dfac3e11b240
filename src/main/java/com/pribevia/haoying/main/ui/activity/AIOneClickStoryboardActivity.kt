/*
 * Shows a storyboard's shot list in a horizontal strip, with the selected shot's texts below it,
 * and lets the user edit, add and delete shots before requesting image generation. The storyboard
 * and an optional shot list arrive as intent extras; when a project already exists its detail is
 * loaded from the server, which may forward straight to a later page, and otherwise default shots
 * are built locally. The shots list, selectedShotIndex and generatingImages are shared by every
 * handler: the adapter, the detail panel and the add-shot footer are all redrawn from them.
 * Changes go to the server when the storyboard has a projectId and stay in memory otherwise.
 * Generating images first creates a manual project if none exists, uploads shots that have no
 * server id yet, then polls the project status.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.AIOneClickStoryboardShotAdapter
import com.pribevia.haoying.main.bean.AiVoiceConfig
import com.pribevia.haoying.main.bean.OneClickFilmStatus
import com.pribevia.haoying.main.bean.OneClickShotTextField
import com.pribevia.haoying.main.bean.OneClickStoryboard
import com.pribevia.haoying.main.bean.OneClickStoryboardShot
import com.pribevia.haoying.main.bean.buildOneClickFilmNavigation
import com.pribevia.haoying.main.bean.mapStoryboardShotsWithLocal
import com.pribevia.haoying.main.bean.safeShots
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickStoryboardBinding
import com.pribevia.haoying.main.net.AiOneClickFilmApi
import com.pribevia.haoying.main.net.aiOneClickFilmApi
import com.pribevia.haoying.main.ui.dialog.InputEditDialog
import com.pribevia.haoying.main.ui.dialog.InputPack
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import kotlinx.coroutines.delay

class AIOneClickStoryboardActivity : BaseActivity<MainActivityAiOneClickStoryboardBinding>() {

    /**
     * Intent extra keys: ARG_STORYBOARD carries a serializable OneClickStoryboard, and ARG_SHOTS
     * carries an ArrayList of OneClickStoryboardShot.
     */
    companion object {
        const val ARG_STORYBOARD = "arg_storyboard"
        const val ARG_SHOTS = "arg_shots"
    }

    override fun getLayoutId() = R.layout.main_activity_ai_one_click_storyboard

    /**
     * Assigned at the start of initView and replaced by copy() whenever server data arrives, so
     * code that reads it before initView would throw.
     */
    internal lateinit var storyboard: OneClickStoryboard
    /**
     * The one list that the adapter, the detail panel and every add, delete and sync step work on;
     * it is cleared and refilled in place rather than reassigned.
     */
    private val shots = arrayListOf<OneClickStoryboardShot>()
    /**
     * Zero-based index into shots of the shot shown in the detail panel; each server refresh
     * clamps it back into range.
     */
    private var selectedShotIndex = 0
    /**
     * While true, shots cannot be edited, added or deleted, and the adapter shows thumbnails.
     */
    private var generatingImages = false
    private val shotAdapter = AIOneClickStoryboardShotAdapter()
    /**
     * Holds the inflated add-shot footer while it is attached to the adapter, and null otherwise;
     * this stops a second footer from being added.
     */
    private var addShotFooter: View? = null

    /**
     * Wires the screen in a fixed order: read the extras, work out the generating state, attach
     * the adapter, then either load the server project or fall back to local default shots.
     */
    override fun initView() {
        // A missing or wrong-typed extra gives an empty OneClickStoryboard, so everything below
        // can rely on storyboard being set.
        storyboard = (intent.getSerializableExtra(ARG_STORYBOARD) as? OneClickStoryboard)
            ?: OneClickStoryboard()
        binding.titlebar.info = TitleBarInfo(storyboard.title())
        binding.titlebar.headerButtonLeft.onClick { finish() }
        // filterIsInstance silently drops any element that is not a shot, so a missing or mixed
        // list gives an empty result rather than a crash.
        val passedShots = (intent.getSerializableExtra(ARG_SHOTS) as? ArrayList<*>)
            ?.filterIsInstance<OneClickStoryboardShot>()
            .orEmpty()
        if (passedShots.isNotEmpty()) {
            shots.addAll(passedShots)
        }
        // Must run before updateEditableState below, which reads generatingImages to decide
        // whether the add footer is shown.
        updateGeneratingState(storyboard.status)

        binding.rvShots.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShots.adapter = shotAdapter
        shotAdapter.setList(shots)
        shotAdapter.selectedIndex = selectedShotIndex
        updateEditableState()
        // Clicks outside the list range are ignored; a valid click moves the selection and
        // repaints both the strip and the detail panel.
        shotAdapter.setOnItemClickListener { _, _, position ->
            if (position !in shots.indices) return@setOnItemClickListener
            selectedShotIndex = position
            shotAdapter.selectedIndex = selectedShotIndex
            shotAdapter.notifyDataSetChanged()
            refreshShotDetailUi()
        }
        // The delete icon has to be registered as a child click view before the child listener
        // below receives its clicks.
        shotAdapter.addChildClickViewIds(R.id.iv_delete)
        shotAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_delete && position in shots.indices) {
                deleteShotAt(position)
            }
        }

        binding.tvEditSummary.onClick {
            editCurrentField(OneClickShotTextField.SUMMARY, "修改镜头总结", "请输入镜头总结") { it.summary }
        }
        binding.tvEditImagePrompt.onClick {
            editCurrentField(OneClickShotTextField.IMAGE_PROMPT, "修改画面提示词", "请输入画面提示词") { it.imagePrompt }
        }
        binding.tvEditVideoPrompt.onClick {
            editCurrentField(OneClickShotTextField.VIDEO_PROMPT, "修改视频提示词", "请输入视频提示词") { it.videoPrompt }
        }
        binding.tvEditVoicePrompt.onClick {
            editCurrentField(OneClickShotTextField.VOICE_PROMPT, "修改口播文案", "请输入口播文案") { it.voicePrompt }
        }
        // The duration card stays hidden, and its editor unwired, for anything that is not a
        // drama.
        if (storyboard.isDrama) {
            binding.cardShotDuration.isVisible = true
            binding.tvEditShotDuration.onClick {
                editCurrentField(OneClickShotTextField.SHOT_DURATION, "修改镜头时长", "请输入镜头时长") { shot ->
                    shot.durationSec.toString()
                }
            }
        }
        binding.btnGenerateImage.onClick {
            requestGenerateImages()
        }

        // A positive projectId means the shots come from the server, so passed shots may be
        // replaced; otherwise defaults fill in only when no shots were passed.
        if (storyboard.projectId > 0) {
            requestProjectDetail()
        } else {
            if (shots.isEmpty()) {
                shots.addAll(createDefaultShots())
                shotAdapter.setList(shots)
            }
            refreshShotDetailUi()
        }
    }

    /**
     * Loads the project and makes it the current state. A failed call or empty data keeps whatever
     * shots exist, or builds the defaults if there are none.
     */
    private fun requestProjectDetail() {
        setLoadingDialog(true)
        aiOneClickFilmApi(
            onError = {
                if (shots.isEmpty()) {
                    shots.addAll(createDefaultShots())
                    shotAdapter.setList(shots)
                }
                refreshShotDetailUi()
                MyToast.showShort("获取分镜详情失败")
            },
            onFinally = { setLoadingDialog(false) }
        ) {
            val resp = getModel(storyboard.projectId, storyboard.projectType)
            // The API block runs off the UI thread, so the fallback list changes are posted with
            // runOnUiThread before returning.
            val data = resp.data ?: run {
                runOnUiThread {
                    if (shots.isEmpty()) {
                        shots.addAll(createDefaultShots())
                        shotAdapter.setList(shots)
                    }
                    refreshShotDetailUi()
                }
                return@aiOneClickFilmApi
            }
            // Voice name and code fall back to a fresh AiVoiceConfig's values when the server
            // sends blanks; speed is turned into a Float.
            storyboard = storyboard.copy(
                taskId = data.id.toString(),
                projectId = data.id,
                seqNo = data.seqNo,
                prompt = data.prompt,
                duration = data.targetDurationSec,
                size = data.size,
                voice = AiVoiceConfig(
                    voiceName = data.voiceName.ifBlank { AiVoiceConfig().voiceName },
                    voiceCode = data.voiceCode.ifBlank { AiVoiceConfig().voiceCode },
                    speed = data.speed.toFloat()
                ),
                status = data.status,
                extJson = data.extJson.orEmpty()
            )
            updateGeneratingState(data.status)
            updateEditableState()
            // Built here, off the UI thread, and handed to the UI-thread block below, which does
            // the list swap.
            val serverShots = data.mapStoryboardShotsWithLocal()
            runOnUiThread {
                shots.clear()
                shots.addAll(serverShots)
                // Clamps the previous selection into the new list, e.g. index 4 with 3 server
                // shots becomes 2; an empty list gives coerceIn(0, 0), so 0.
                selectedShotIndex = selectedShotIndex.coerceIn(0, (shots.size - 1).coerceAtLeast(0))
                val targetPage = OneClickFilmStatus.targetPage(data)
                val target = buildOneClickFilmNavigation(data, selectedShotIndex)
                // If the status maps to a page other than the storyboard and a navigation target
                // exists, this screen opens that page and closes without showing the shots.
                if (target != null && targetPage != OneClickFilmStatus.TargetPage.STORYBOARD) {
                    toActivity(target.first, target.second)
                    finish()
                    return@runOnUiThread
                }
                shotAdapter.setList(shots)
                shotAdapter.selectedIndex = selectedShotIndex
                shotAdapter.notifyDataSetChanged()
                refreshShotDetailUi()
            }
        }
    }

    /**
     * Default shots: manual mode gets 6 empty shots for the user to fill, otherwise 5 shots that
     * all carry the same sample texts; shotIndex and the title number are one-based.
     */
    private fun createDefaultShots(): List<OneClickStoryboardShot> {
        val shotCount = if (storyboard.manualMode) 6 else 5
        return MutableList(shotCount) { index ->
            val shotNumber = index + 1
            OneClickStoryboardShot(
                title = "镜头$shotNumber",
                summary = when {
                    storyboard.manualMode -> ""
                    else -> "开篇吸睛：特写麻辣烫热烫锅，红油沸腾翻滚，蒸汽升腾，食欲感强。"
                },
                imagePrompt = when {
                    storyboard.manualMode -> ""
                    else -> "暖色调室内小吃店，镜头由中景缓慢推进到特写，保留热气和汤底翻滚细节。"
                },
                videoPrompt = when {
                    storyboard.manualMode -> ""
                    else -> "暖色调室内小吃店，镜头由中景缓慢推进到特写，保留热气和汤底翻滚细节。"
                },
                voicePrompt = when {
                    storyboard.manualMode -> ""
                    else -> "一口入魂，解锁舌尖上的热辣狂欢。"
                },
                shotIndex = shotNumber
            )
        }
    }

    /**
     * Opens the text editor for one field of the selected shot; it does nothing when the selection
     * is out of range, for example while the list is empty.
     */
    private fun editCurrentField(
        field: OneClickShotTextField,
        title: String,
        hint: String,
        oldValue: (OneClickStoryboardShot) -> String
    ) {
        if (selectedShotIndex !in shots.indices) return
        val shot = shots[selectedShotIndex]
        // Only the narration field gets a length cap, a counter and an over-limit error; other
        // fields use a maxLength of 0 and no error text.
        val isVoicePrompt = field == OneClickShotTextField.VOICE_PROMPT
        // For a non-drama this is always 20; for a drama it depends on the shot's duration and
        // voice speed, worked through in maxVoiceWords.
        val maxWords = maxVoiceWords(shot)
        val oldContent = oldValue(shot)
        val pack = InputPack(
            title = title,
            content = if (isVoicePrompt) "$hint（最多${maxWords}个字）" else hint,
            oldValue = oldContent,
            maxLength = if (isVoicePrompt) maxWords else 0,
            maxLengthError = if (isVoicePrompt) "口播文案字数不能超过${maxWords}个字" else "",
            showCharCount = isVoicePrompt
        )
        // The entered text goes into the field of the shot that was selected when the dialog
        // opened (even if the selection has changed since), then to the server.
        InputEditDialog.getInstance(pack, EditCurrentFieldHandler(field, shot, this))
            .show(supportFragmentManager, "editStoryboardField_$field")
    }

    /**
     * Starts image generation. It makes sure a server project exists, pushes unsynced shots, calls
     * genImages, then polls until the images are done, generation fails, or the wait runs out.
     */
    private fun requestGenerateImages() {
        setLoadingDialog(true)
        aiOneClickFilmApi(
            onError = {
                runOnUiThread {
                    generatingImages = false
                    updateEditableState()
                }
            },
            onFinally = { setLoadingDialog(false) }
        ) {
            // With no project, only manual mode may go on, and only when at least one shot exists
            // and every shot has narration, both prompts and a summary.
            val projectId = if (storyboard.projectId > 0) {
                storyboard.projectId
            } else {
                if (!storyboard.manualMode) {
                    MyToast.showShort("项目信息异常")
                    return@aiOneClickFilmApi
                }
                if (shots.isEmpty()) {
                    MyToast.showShort("请先添加镜头")
                    return@aiOneClickFilmApi
                }
                // A single shot with any blank text field blocks project creation.
                val hasIncompleteShot = shots.any {
                    it.voicePrompt.isBlank() || it.imagePrompt.isBlank() || it.videoPrompt.isBlank() || it.summary.isBlank()
                }
                if (hasIncompleteShot) {
                    MyToast.showShort("请先补全所有镜头的文案、图片提示词、视频提示词和总结")
                    return@aiOneClickFilmApi
                }

                // Creates the manual project. styleId is sent only for dramas and
                // targetDurationSec only for non-dramas.
                val createResp = createProject(
                    JsonBody().apply {
                        putParam("projectType", storyboard.projectType)
                        if (storyboard.isDrama) {
                            putParam("styleId", storyboard.styleId)
                        }
                        putParam("mode", "manual")
                        putParam("size", storyboard.size)
                        putParam("voiceName", storyboard.voice.voiceName)
                        putParam("voiceCode", storyboard.voice.voiceCode)
                        putParam("speed", storyboard.voice.speed.toDouble())
                        if (!storyboard.isDrama) {
                            putParam("targetDurationSec", storyboard.duration)
                        }
                        putParam("prompt", storyboard.prompt)
                        // The shots are sent as a JSON array string of ordered maps, with
                        // voicePrompt sent under the key narrationText.
                        putParam(
                            "extJson",
                            Gson().toJson(shots.map {
                                linkedMapOf(
                                    "narrationText" to it.voicePrompt,
                                    "imagePrompt" to it.imagePrompt,
                                    "videoPrompt" to it.videoPrompt,
                                    "summary" to it.summary,
                                    "durationSec" to it.durationSec,
                                    "voice" to it.voice
                                )
                            })
                        )
                    }
                )
                // A missing id counts as 0, so either a failed response or a non-positive id stops
                // the flow with the server message or a fallback text.
                val newProjectId = createResp.data?.id ?: 0L
                if (!createResp.isSuccess() || newProjectId <= 0L) {
                    MyToast.showShort(createResp.message ?: "创建手动成片项目失败")
                    return@aiOneClickFilmApi
                }
                // Reads the new project back so the shots get their server ids, which genImages
                // below needs as shotIds.
                val detailResp = getModel(newProjectId, storyboard.projectType)
                val detail = detailResp.data ?: run {
                    MyToast.showShort("项目创建成功，但读取镜头失败")
                    return@aiOneClickFilmApi
                }
                storyboard = storyboard.copy(
                    taskId = detail.id.toString(),
                    projectId = detail.id,
                    seqNo = detail.seqNo,
                    status = detail.status,
                    extJson = detail.extJson.orEmpty()
                )
                // The new shots are built here and swapped into the list on the UI thread, with
                // the selection clamped the same way as in requestProjectDetail.
                val serverShots = detail.mapStoryboardShotsWithLocal()
                runOnUiThread {
                    shots.clear()
                    shots.addAll(serverShots)
                    selectedShotIndex = selectedShotIndex.coerceIn(0, (shots.size - 1).coerceAtLeast(0))
                    updateEditableState()
                    shotAdapter.setList(shots)
                    shotAdapter.selectedIndex = selectedShotIndex
                    shotAdapter.notifyDataSetChanged()
                    refreshShotDetailUi()
                }
                // The value of this else branch, so projectId holds the id of the project that was
                // just created.
                newProjectId
            }
            // After creation storyboard.projectId is positive too, so this sync runs on both
            // paths; a failure thrown by syncLocalShotsToServer turns into a toast and ends the
            // flow.
            if (storyboard.projectId > 0) {
                try {
                    syncLocalShotsToServer(this)
                } catch (e: Throwable) {
                    MyToast.showShort(e.message ?: "同步镜头失败")
                    return@aiOneClickFilmApi
                }
            }
            // Set just before genImages so the list locks and shows thumbnails while the request
            // and the polling run.
            runOnUiThread {
                generatingImages = true
                updateEditableState()
            }
            val generateResp = genImages(
                JsonBody().apply {
                    putParam("projectId", projectId)
                    putParam("projectType", storyboard.projectType)
                    // Only shots with a positive server id are sent; local-only shots are left
                    // out.
                    putParam("shotIds", ArrayList(shots.mapNotNull { shot -> shot.id.takeIf { shotId -> shotId > 0L } }))
                }
            )
            if (!generateResp.isSuccess()) {
                runOnUiThread {
                    generatingImages = false
                    updateEditableState()
                }
                MyToast.showShort(generateResp.message ?: "生成图片失败")
                return@aiOneClickFilmApi
            }

            // Poll the project status; 31 opens the next page, 39 means image generation failed
            repeat(10) {
                // 10 rounds with a 3000 ms wait each give about 30 seconds before the flow gives
                // up and moves to the task list.
                delay(3000L)
                val projectResp = getModel(projectId, storyboard.projectType)
                // A poll without data skips only that round; the loop goes on.
                val data = projectResp.data ?: return@repeat
                storyboard = storyboard.copy(status = data.status)
                if (data.status == 31) {
                    val target = buildOneClickFilmNavigation(data, selectedShotIndex)
                    runOnUiThread {
                        if (target != null) {
                            toActivity(target.first, target.second)
                        }
                        finish()
                    }
                    return@aiOneClickFilmApi
                }
                if (data.status == 39) {
                    runOnUiThread {
                        generatingImages = false
                        updateEditableState()
                    }
                    MyToast.showShort(data.failureReason ?: "图片生成失败")
                    return@aiOneClickFilmApi
                }
            }
            // On timeout the project is recorded under the key OCV- followed by the projectId, and
            // the user is sent to the task list tab that matches drama or one-click film.
            CommonKVOwner.pushTaskConfig("OCV-$projectId", JsonObject().apply { addProperty("taskId", projectId) })
            runOnUiThread {
                // selectedTypeId passes the history type's value so the task list opens on the
                // matching tab.
                val historyType = if (storyboard.isDrama) TaskHistoryType.AI_DRAMA else TaskHistoryType.ONE_CLICK_FILM
                val typeName = if (historyType == TaskHistoryType.AI_DRAMA) "AI 漫剧" else "一键成片"
                MyToast.showLong("30秒内未生成完成，已跳转到【我的作品】-【$typeName】查看")
                toActivity(
                    activityClass = AIMyTaskListActivityV2::class.java,
                    extras = Bundle().apply {
                        putInt("selectedTypeId", historyType.value)
                    }
                )
                finish()
            }
        }
    }

    /**
     * Reloads the project and replaces the shots, using the caller's API receiver so it can run
     * inside an aiOneClickFilmApi block. selectLast selects the newest shot, as after an add;
     * otherwise the old selection is clamped.
     */
    private suspend fun refreshShotsFromServer(
        api: com.pribevia.haoying.main.net.AiOneClickFilmApi,
        selectLast: Boolean = false
    ) {
        val resp = api.getModel(storyboard.projectId, storyboard.projectType)
        val data = resp.data ?: return
        storyboard = storyboard.copy(status = data.status)
        updateGeneratingState(data.status)
        val serverShots = data.mapStoryboardShotsWithLocal()
        runOnUiThread {
            shots.clear()
            shots.addAll(serverShots)
            // With selectLast on an empty list, lastIndex is -1, and refreshShotDetailUi then
            // finds no shot and returns early.
            if (selectLast) {
                selectedShotIndex = shots.lastIndex
            } else {
                selectedShotIndex = selectedShotIndex.coerceIn(0, (shots.size - 1).coerceAtLeast(0))
            }
            updateEditableState()
            notifyShotsChanged(selectLast)
        }
    }

    /**
     * Saves one shot's texts, duration and voice to the server. Errors are ignored except for a
     * toast on an unsuccessful response.
     */
    internal fun updateShotRemote(shot: OneClickStoryboardShot, editedField: OneClickShotTextField) {
        // Without a project there is nothing to update remotely; the edit stays in memory until a
        // project is created.
        if (storyboard.projectId <= 0L) return
        // A shot without a server id has not been uploaded yet, so the user is asked to retry
        // instead of an update being sent.
        if (shot.id <= 0L) {
            MyToast.showShort("镜头信息同步中，请稍后重试")
            return
        }
        aiOneClickFilmApi(onError = {}) {
            val resp = updateOrAddShot(
                JsonBody().apply {
                    putParam("projectId", storyboard.projectId)
                    putParam("id", shot.id)
                    putParam("narrationText", shot.voicePrompt)
                    putParam("imagePrompt", shot.imagePrompt)
                    putParam("videoPrompt", shot.videoPrompt)
                    putParam("summary", shot.summary)
                    putParam("durationSec", shot.durationSec)
                    putParam("voice", shot.voice)
                }
            )
            if (!resp.isSuccess()) {
                runOnUiThread { MyToast.showShort(resp.message ?: "镜头保存失败") }
                return@aiOneClickFilmApi
            }
            // Only narration edits are followed by a re-read from the server.
            if (editedField == OneClickShotTextField.VOICE_PROMPT) {
                refreshCurrentShotVoiceFromServer(this)
            }
        }
    }

    /**
     * Re-reads the project and copies the server's narrationText into the currently selected shot,
     * matched by id. It gives up quietly when the shot has no id, there is no data, or no server
     * shot matches.
     */
    internal suspend fun refreshCurrentShotVoiceFromServer(api: com.pribevia.haoying.main.net.AiOneClickFilmApi) {
        val localShot = shots.getOrNull(selectedShotIndex) ?: return
        if (localShot.id <= 0L) return
        val resp = api.getModel(storyboard.projectId, storyboard.projectType)
        val data = resp.data ?: return
        // safeShots is searched by id, not by position, so a reordered server list still finds the
        // right shot.
        val serverShot = data.safeShots().firstOrNull { it.id == localShot.id } ?: return
        runOnUiThread {
            localShot.voicePrompt = serverShot.narrationText
            refreshShotDetailUi()
        }
    }

    /**
     * Resets the shot's audio URL, local audio path and audio duration, leaving it with no audio
     * and a duration of 0.
     */
    fun clearShotAudio(shot: OneClickStoryboardShot) {
        shot.audioUrl = ""
        shot.localAudioPath = ""
        shot.audioDurationSec = 0f
    }

    /**
     * Refused while generating; with a project the shot is created on the server, otherwise only
     * in the local list.
     */
    private fun addShot() {
        if (!isEditable()) return
        if (storyboard.projectId > 0L) {
            addShotRemote()
            return
        }
        addLocalShot()
    }

    /**
     * Appends an empty shot numbered after the current last one, then selects it and scrolls to it
     * through notifyShotsChanged.
     */
    private fun addLocalShot() {
        shots.add(
            OneClickStoryboardShot(
                projectId = storyboard.projectId,
                title = "镜头${shots.size + 1}",
                summary = "",
                imagePrompt = "",
                videoPrompt = "",
                voicePrompt = "",
                shotIndex = shots.size + 1
            )
        )
        notifyShotsChanged(selectLast = true)
        MyToast.showShort("已新增镜头")
    }

    /**
     * Creates an empty shot on the server, then reloads the whole list and selects the last entry.
     */
    private fun addShotRemote() {
        setLoadingDialog(true)
        aiOneClickFilmApi(
            onError = {},
            onFinally = { setLoadingDialog(false) }
        ) {
            val resp = updateOrAddShot(
                JsonBody().apply {
                    putParam("projectId", storyboard.projectId)
                    putParam("narrationText", "")
                    putParam("imagePrompt", "")
                    putParam("videoPrompt", "")
                    putParam("summary", "")
                    // New server shots start at 5 seconds and take the storyboard's voice, because
                    // no shot yet exists to copy them from.
                    putParam("durationSec", 5)
                    putParam("voice", storyboard.voice)
                }
            )
            if (!resp.isSuccess()) {
                MyToast.showShort(resp.message ?: "新增镜头失败")
                return@aiOneClickFilmApi
            }
            // Assumes the server adds the new shot at the end, because selectLast picks the list's
            // last entry.
            refreshShotsFromServer(this, selectLast = true)
            runOnUiThread { MyToast.showShort("已新增镜头") }
        }
    }

    /**
     * Deletes the shot at a strip position, on the server when both the project and the shot have
     * ids, otherwise only locally.
     */
    private fun deleteShotAt(position: Int) {
        if (!isEditable()) return
        if (position !in shots.indices) return
        // At least one shot must always remain, which also keeps lastIndex at 0 or more in the
        // local branch below.
        if (shots.size <= 1) {
            MyToast.showShort("至少保留一个镜头")
            return
        }
        val shot = shots[position]
        // A local-only shot in a server project takes the local branch; it is removed without any
        // call because the server never had it.
        if (storyboard.projectId > 0L && shot.id > 0L) {
            setLoadingDialog(true)
            aiOneClickFilmApi(
                onError = {},
                onFinally = { setLoadingDialog(false) }
            ) {
                val resp = deleteShot(storyboard.projectId, shot.id)
                if (!resp.isSuccess()) {
                    MyToast.showShort(resp.message ?: "删除镜头失败")
                    return@aiOneClickFilmApi
                }
                refreshShotsFromServer(this)
                runOnUiThread { MyToast.showShort("已删除镜头") }
            }
        } else {
            // The other shots are renumbered so their titles and indexes stay one-based and
            // without gaps.
            shots.removeAt(position)
            renumberShots()
            // Pulls the selection back when it pointed past the end, e.g. index 4 becomes 3 once 4
            // shots remain.
            selectedShotIndex = selectedShotIndex.coerceAtMost(shots.lastIndex)
            notifyShotsChanged()
            MyToast.showShort("已删除镜头")
        }
    }

    /**
     * Uploads every shot with no server id as a new shot, one by one, then reloads the list so
     * those shots gain ids. The first failure throws IllegalStateException; shots uploaded before
     * it stay created.
     */
    private suspend fun syncLocalShotsToServer(api: com.pribevia.haoying.main.net.AiOneClickFilmApi) {
        if (storyboard.projectId <= 0L) return
        // The filter builds a separate list, so the refresh at the end can replace shots without
        // disturbing this loop.
        shots.filter { it.id <= 0L }.forEach { shot ->
            val resp = api.updateOrAddShot(
                JsonBody().apply {
                    putParam("projectId", storyboard.projectId)
                    putParam("narrationText", shot.voicePrompt)
                    putParam("imagePrompt", shot.imagePrompt)
                    putParam("videoPrompt", shot.videoPrompt)
                    putParam("summary", shot.summary)
                    putParam("durationSec", shot.durationSec)
                    putParam("voice", shot.voice)
                }
            )
            if (!resp.isSuccess()) {
                throw IllegalStateException(resp.message ?: "同步镜头失败")
            }
        }
        // Runs only when every upload succeeded, and the replaced list is what
        // requestGenerateImages then reads its shotIds from.
        refreshShotsFromServer(api)
    }

    /**
     * Renumbers the list, hands it to the adapter with the current selection, and repaints the
     * detail panel. selectLast also selects and scrolls to the last shot.
     */
    private fun notifyShotsChanged(selectLast: Boolean = false) {
        renumberShots()
        if (selectLast) selectedShotIndex = shots.lastIndex
        shotAdapter.setList(shots)
        shotAdapter.selectedIndex = selectedShotIndex
        shotAdapter.notifyDataSetChanged()
        // Scrolling is needed only for selectLast, because a new shot at the end may be off screen
        // in the horizontal strip.
        if (selectLast) {
            binding.rvShots.scrollToPosition(selectedShotIndex)
        }
        refreshShotDetailUi()
    }

    /**
     * Keeps the adapter in step with generatingImages: editing flags, thumbnails, and whether the
     * add footer is attached.
     */
    private fun updateEditableState() {
        val editable = isEditable()
        shotAdapter.shotsEditable = editable
        // Thumbnails are shown exactly while generation is running or has been reached.
        shotAdapter.showThumb = generatingImages
        if (editable) {
            ensureAddShotFooter()
        } else {
            removeAddShotFooter()
        }
        shotAdapter.notifyDataSetChanged()
    }

    /**
     * Generation is the only thing that locks editing.
     */
    private fun isEditable(): Boolean = !generatingImages

    /**
     * Generating means a project exists and OneClickFilmStatus.isBeforeGenImages does not report
     * the status as earlier than image generation; a local-only storyboard is never generating.
     */
    private fun updateGeneratingState(status: Int) {
        generatingImages = storyboard.projectId > 0L && !OneClickFilmStatus.isBeforeGenImages(status)
    }

    /**
     * Does nothing if the footer is already attached; otherwise it inflates the footer against the
     * list and wires it to addShot.
     */
    private fun ensureAddShotFooter() {
        if (addShotFooter != null) return
        addShotFooter = LayoutInflater.from(this).inflate(
            R.layout.main_item_ai_one_click_storyboard_add,
            binding.rvShots,
            false
        ).also { footer ->
            footer.onClick { addShot() }
            // Added in the horizontal orientation to match the strip's horizontal layout manager.
            shotAdapter.addFooterView(footer, -1, LinearLayout.HORIZONTAL)
        }
        shotAdapter.notifyDataSetChanged()
    }

    /**
     * Detaches the footer if one is attached, clears the field so ensureAddShotFooter can attach a
     * new one later, and zeroes the list's padding.
     */
    private fun removeAddShotFooter() {
        addShotFooter?.let { shotAdapter.removeFooterView(it) }
        addShotFooter = null
        binding.rvShots.setPadding(0, 0, 0, 0)
    }

    /**
     * Rewrites each shot's shotIndex and title from its current position, one-based, so deletions
     * and server refreshes leave no gaps.
     */
    private fun renumberShots() {
        shots.forEachIndexed { index, shot ->
            shot.shotIndex = index + 1
            shot.title = "镜头${index + 1}"
        }
    }

    /**
     * Fills the detail panel from the selected shot and returns early when the index is out of
     * range, leaving the old text on screen.
     */
    internal fun refreshShotDetailUi() {
        val shot = shots.getOrNull(selectedShotIndex) ?: return
        binding.tvSummaryContent.text = shot.summary
        binding.tvImagePromptContent.text = shot.imagePrompt
        binding.tvVideoPromptContent.text = shot.videoPrompt
        binding.tvVoicePromptContent.text = shot.voicePrompt
        val voiceWordCount = shot.voiceWordSize()
        val maxVoiceWords = maxVoiceWords(shot)
        // Over the limit, the narration text and the counter switch to the highlight color and the
        // counter shows the limit and the current count; otherwise the counter is hidden and
        // empty.
        val voiceWordCountExceeded = voiceWordCount > maxVoiceWords
        binding.tvVoicePromptCount.isVisible = voiceWordCountExceeded
        binding.tvVoicePromptContent.setTextColor(
            if (voiceWordCountExceeded) Color.parseColor("#FF4D4F")
            else Color.parseColor("#8A8A8A")
        )
        binding.tvVoicePromptCount.setTextColor(
            if (voiceWordCountExceeded) Color.parseColor("#FF4D4F")
            else getColor(R.color.main_text_dark)
        )
        binding.tvVoicePromptCount.text = if (voiceWordCountExceeded) {
            "口播文案不能超过${maxVoiceWords}个字，当前字数：$voiceWordCount"
        } else {
            ""
        }
        // The duration line is updated only for dramas, whose duration card initView makes
        // visible.
        if (!storyboard.isDrama) return
        binding.tvShotDuration.text = "${shot.durationSec}秒"
    }

    // Drama shots allow four words per second, scaled by a valid voice speed
    private fun maxVoiceWords(shot: OneClickStoryboardShot): Int {
        // Non-drama shots have a fixed limit of 20 no matter what their duration or speed.
        if (!storyboard.isDrama) return 20
        // A speed that is zero, negative or not finite counts as 1; e.g. 5 seconds at speed 1.5
        // gives 5 * 4 * 1.5 = 30, and toInt drops any fraction.
        return (shot.durationSec * 4 * (shot.voice.speed.takeIf { it.isFinite() && it > 0f }
            ?: 1f)).toInt()
    }
}
