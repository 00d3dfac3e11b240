/*
 * Loads an animation draft, either from a saved zip or from an InitConfig, and shows its first
 * storyboard on a Meishe timeline for review and editing. The timeline holds narration audio, a
 * black filler clip that sets the length, and a scene background, with role and material stickers
 * on top. Each role gets one sticker per time segment; that list is stored twice, in roleStickers
 * and in a StickerGroupWidgetView in roleWidgets, and the two are paired by comparing list
 * contents. Dialogs and adapter callbacks swap or rebuild stickers and then call refreshTimeline
 * to redraw the live window. The commit button writes the edited state as a JSON draft and opens
 * LateAdjustmentActivity.
 */
package com.calvirix.panda_anim.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PointF
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseActivity
import com.calvirix.meishe.MeisheAssetLoader
import com.calvirix.meishe.MeisheHelper
import com.calvirix.meishe.TimelineHelper
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.adapter.ScriptRoleAdapter
import com.calvirix.panda_anim.adapter.ScriptStoryboardAdapter
import com.calvirix.panda_anim.bean.AnimDraft
import com.calvirix.panda_anim.bean.Chat
import com.calvirix.panda_anim.bean.InitConfig
import com.calvirix.panda_anim.bean.MaterialDraft
import com.calvirix.panda_anim.bean.MotionSubtitleDraft
import com.calvirix.panda_anim.bean.RoleDraft
import com.calvirix.panda_anim.bean.SceneDraft
import com.calvirix.panda_anim.bean.SceneTemplate
import com.calvirix.panda_anim.bean.ScriptRoleItem
import com.calvirix.panda_anim.bean.Storyboard
import com.calvirix.panda_anim.bean.StoryboardDraft
import com.calvirix.panda_anim.databinding.PandaAnimActScriptCheckBinding
import com.calvirix.panda_anim.utils.FileManager
import com.calvirix.panda_anim.utils.MeisheUtils
import com.calvirix.panda_anim.utils.RoleUtil
import com.calvirix.panda_anim.widget.PreviewWidget
import com.calvirix.panda_anim.widget.PreviewWidgetProvider
import com.calvirix.panda_anim.widget.StickerGroupWidgetView
import com.calvirix.panda_anim.widget.StickerPreviewWidget
import com.calvirix.panda_anim.widget.VideoPreviewWidget
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimelineAnimatedSticker
import java.io.File
import kotlin.math.max

/**
 * Timeline and sticker state lives only in this activity; the draft supplies the first storyboard,
 * and later storyboards are read only where saveDraft walks the adapter's data.
 */
class CheckScriptActivity : BaseActivity<PandaAnimActScriptCheckBinding>() {

    /**
     * A non-blank "draft" extra takes precedence over a "config" extra; with neither, this is null
     * and initView finishes the activity.
     */
    private val draft by lazy {
        val draft = intent.getStringExtra("draft").orEmpty()
        if (draft.isNotBlank()) {
            AnimDraft.loadDraftZip(draft)
        } else {
            (intent.getSerializableExtra("config") as? InitConfig)?.let { bean ->
                AnimDraft.fromInitConfig(bean)
            }
        }
    }
    /**
     * Falls back to 720x720 when there is no draft. Tracks are appended in a fixed order, and the
     * index-based lookups below depend on it: audio 0, video 0 for the filler clip, video 1 for
     * the scene background.
     */
    private val timeline by lazy {
        val width = draft?.width ?: 720
        val height = draft?.height ?: 720
        TimelineHelper.createTimeline(width, height, 30).apply {
            // 0. 主音轨 -- 音频
            appendAudioTrack()
            // 1. 主轨道 -- 背景
            appendVideoTrack()
            // 2. 背景轨道 -- 背景
            appendVideoTrack()
        }
    }
    private val audioTrack by lazy {
        timeline.getAudioTrackByIndex(0)
    }
    private val videoTrack by lazy {
        timeline.getVideoTrackByIndex(0)
    }
    private val bgVideoTrack by lazy {
        timeline.getVideoTrackByIndex(1)
    }
    /**
     * Role list shown in the role bar; its data is also the source of role ids for sticker lookups
     * and for saving.
     */
    private val roleAdapter = ScriptRoleAdapter()
    /**
     * Each time the storyboard adapter asks for role choices, a fresh copy of the current roles is
     * built and one extra entry is added, so the role adapter's own data is not changed.
     */
    private val storyboardAdapter = ScriptStoryboardAdapter {
        roleAdapter.data.toMutableList().apply {
            add(ScriptRoleItem("", "非角色字幕"))
        }
    }

    // id to sticker
    private val roleStickers = HashMap<String, MutableList<NvsTimelineAnimatedSticker>>()

    // 场景素材贴纸
    private val stickers = arrayListOf<NvsTimelineAnimatedSticker>()

    /**
     * Stays null until applyScene manages to append a background clip.
     */
    private var backgroundWidget: PreviewWidget? = null
    /**
     * Only buildRoleStickerGroup adds entries, so every element is a StickerGroupWidgetView, which
     * the casts elsewhere rely on.
     */
    private val roleWidgets = arrayListOf<PreviewWidget>()
    /**
     * Kept in step with stickers: applyScene fills and clears both together.
     */
    private val materialWidgets = arrayListOf<PreviewWidget>()

    /**
     * Must be cleared whenever its widget is discarded, so the preview never points at a removed
     * widget.
     */
    private var selectedWidget: PreviewWidget? = null

    /**
     * Set when the user picks a new scene; saveDraft uses it in place of the draft's original
     * scene.
     */
    internal var sceneTemplate: SceneTemplate? = null

    override fun getLayoutId(): Int = R.layout.panda_anim_act_script_check

    /**
     * Order matters: the timeline needs its duration before the scene is applied, and setupRoles
     * builds stickers from storyboardAdapter.data, so setupStoryboards must run first.
     */
    override fun initView() {
        draft?.run {
            // The return leaves initView, because run is inline; an empty storyboard list closes
            // the screen.
            if (storyboardList.isEmpty()) {
                finish()
                return
            }
            // buttons
            binding.back.onClickNoAnim {
                finish()
            }
            binding.settingRole.onClick {
                showEditRolesDialog()
            }
            binding.setStoryboard.onClick {
                showStoryboardEditor()
            }
            binding.commit.onClick {
                // The draft is passed in so that saveDraft can keep its size, audio and subtitle
                // setting.
                saveDraft(this@run)
            }

            // timeline
            setupTimeline(this)

            // preview widgets
            setupPreviewWidgets()

            // storyboard
            setupStoryboards(this)

            // roles
            setupRoles(this)

            // Seeks once so that the stickers added above appear in the first frame.
            refreshTimeline()
        } ?: finish()
    }

    /**
     * 初始化时间轴
     */
    private fun setupTimeline(draft: AnimDraft) {
        binding.liveWindow.setFillMode(1)
        // The live window must be connected before any seek or playback can render into it.
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, binding.liveWindow)
        // 添加解说音频
        draft.audio?.run {
            audioTrack.appendClip(this)
        }
        // 添加背景片段
        val duration = draft.storyboardList[0].motionSubtitle.maxBy { it.end }.let { subtitle ->
            max(subtitle.end * 1000, audioTrack.duration)
        }
        // maxBy throws on an empty subtitle list, so the first storyboard must have at least one
        // subtitle. Subtitle times are multiplied by 1000 to give timeline units; for example, a
        // last end of 12000 gives 12,000,000, and a longer audio track wins. The black clip gives
        // the timeline this length, which applyScene then reads as timeline.duration.
        videoTrack.appendClip(FileManager.getBlackImageFile().absolutePath, 0, duration)
        // 添加背景素材
        applyScene(draft.storyboardList[0].scene)
    }

    /**
     * One provider is shared by the drawing view and the touch layer, so a selection made by touch
     * is what the overlay draws.
     */
    private fun setupPreviewWidgets() {
        val provider = object : PreviewWidgetProvider {

            override fun actionClick(previewWidget: PreviewWidget?) {
                // A null argument deselects; invalidate redraws the selection frame.
                selectedWidget = previewWidget
                binding.previewWidgetView.invalidate()
            }

            override fun actionMirror() {
                selectedWidget?.run {
                    horizontalMirror()
                }
                // Mirroring changes sticker state, so the frame is re-rendered.
                refreshTimeline()
            }

            // Returns widgets from back to front. Materials with z 1 go below the roles and z 3
            // above them; materials with any other z are left out. Roles with alpha 0 are left out
            // so that hidden roles can't be picked.
            override fun getAllPreviewWidget(): List<PreviewWidget> {
                val widgets = mutableListOf<PreviewWidget>()
                // 0. 背景
                backgroundWidget?.let { widgets.add(it) }
                // 1. 最底层贴纸素材
                materialWidgets.forEach { widget ->
                    if (widget.z == 1f) {
                        widgets.add(widget)
                    }
                }
                // 2. 角色
                widgets.addAll(roleWidgets.filter { it.alpha() > 0f })
                // 3. 最顶层贴纸素材
                materialWidgets.forEach { widget ->
                    if (widget.z == 3f) {
                        widgets.add(widget)
                    }
                }
                return widgets
            }

            override fun getSelectedPreviewWidget(): PreviewWidget? {
                return selectedWidget
            }
        }
        binding.liveWindow.setBackgroundColor(0.2f, 0.3f, 0.4f)
        binding.previewWidgetView.setLiveWindow(binding.liveWindow)
        binding.previewWidgetView.setPreviewWidgetProvider(provider)

        binding.previewTouch.setLiveWindow(binding.liveWindow)
        binding.previewTouch.setPreviewWidgetProvider(provider)
        // Called after a drag, scale or rotate, so the video frame and the overlay frame both
        // update.
        binding.previewTouch.setPreviewRefresher {
            refreshTimeline()
            binding.previewWidgetView.invalidate()
        }
    }

    /**
     * Only the first storyboard of the draft is loaded. Each subtitle becomes a Chat, and roleType
     * falls back to an empty string when its role id is not in the role list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupStoryboards(draft: AnimDraft) {
        val roleDraftMap = draft.storyboardList[0].roleList.associateBy { it.id }
        val chats = draft.storyboardList[0].motionSubtitle.map {
            val roleDraft = roleDraftMap[it.roleId]
            Chat(
                begin = it.begin,
                end = it.end,
                roleId = it.roleId,
                text = it.text,
                roleType = roleDraft?.type ?: "",
                movingId = it.movingId,
                staticId = it.staticId,
                assetDir = it.assetDir
            )
        }.toMutableList()
        // The cover is the background file path of the scene.
        storyboardAdapter.setList(
            arrayListOf(
                Storyboard(
                    draft.storyboardList[0].scene.background.filePath,
                    chats,
                    true
                )
            )
        )
        // Replacing a scene stores the template for saveDraft, updates the cover, and rebuilds the
        // background and materials on the timeline.
        storyboardAdapter.replaceStoryBoardCallback = { storyboard ->
            SelectStoryboardDialog.getInstance { sceneTemplate ->
                this.sceneTemplate = sceneTemplate
                // 更新显示
                storyboard.cover = sceneTemplate.background.localPath ?: ""
                storyboardAdapter.notifyDataSetChanged()
                // 重新加载背景
                applyScene(SceneDraft.fromSceneTemplate(draft.width, draft.height, sceneTemplate))
                binding.previewWidgetView.invalidate()
                refreshTimeline()
            }.show(supportFragmentManager, "selectStoryboard")
        }
        // Called after a subtitle's role has been changed in the adapter; oldRoleId is the role it
        // had before.
        storyboardAdapter.subtitleRoleChangeListener = { chat, oldRoleId ->
            // 更新角色匹配
            replaceChatSticker(chat, oldRoleId)
        }
        // Selects the widget whose sticker list matches this role's stickers by content, then
        // plays only this line; its millisecond bounds are scaled by 1000.
        storyboardAdapter.chatItemClickListener = { chat ->
            // 选中该角色
            roleStickers[chat.roleId]?.let { stickerList ->
                selectedWidget = roleWidgets.firstOrNull {
                    val stickerGroupWidget = it as StickerGroupWidgetView
                    stickerGroupWidget.stickerList == stickerList
                }
            }
            refreshTimeline()
            binding.previewWidgetView.invalidate()
            // 播放当前段落
            NvsStreamingContext.getInstance().playbackTimeline(
                timeline, chat.begin * 1000L, chat.end * 1000L,
                1, true, 0
            )
        }
        binding.storyboardList.adapter = storyboardAdapter
    }

    /**
     * 角色变更时更新对应贴纸
     */
    private fun replaceChatSticker(chat: Chat, oldRoleId: String) {
        // Opacity is updated first, so that a role left with no lines becomes hidden and is
        // deselected below. The segment sticker is matched by its start time: inPoint 3,000,000 /
        // 1000 = 3000 matches begin 3000. The old role's sticker is swapped for its static asset
        // and the new role's for its moving asset. A new sticker is added, state is copied, the
        // old one is removed, and both the roleStickers list and the group widget are updated.
        updateStickerOpacity()
        // 隐藏的角色不再保持选中
        (selectedWidget as? StickerGroupWidgetView)?.let {
            if (it.alpha() == 0f) {
                selectedWidget = null
            }
        }
        // 找到原先角色对应的贴纸
        roleStickers[oldRoleId]?.firstOrNull {
            // The integer division drops sub-millisecond parts, so only stickers placed at exact
            // millisecond times can match.
            it.inPoint / 1000 == chat.begin
        }?.let { sticker ->
            // 更新贴纸
            roleAdapter.data.firstOrNull { role ->
                role.id == oldRoleId
            }?.let { old ->
                timeline.addAnimatedSticker(sticker.inPoint, sticker.outPoint - sticker.inPoint, old.staticId).let { newSticker ->
                    // 保持状态
                    copyStickerState(sticker, newSticker)
                    // The old sticker is removed only after its position, scale, rotation and flip
                    // have been copied.
                    timeline.removeAnimatedSticker(sticker)
                    // 替换数据
                    roleStickers[oldRoleId]?.apply {
                        remove(sticker)
                        add(newSticker)
                    }
                    // 替换角色分组中的贴纸
                    for (roleWidget in roleWidgets) {
                        // The same sticker object sits in both lists, so both must be updated or
                        // the widget would hold a removed sticker.
                        val widget = roleWidget as StickerGroupWidgetView
                        if (widget.stickerList.contains(sticker)) {
                            widget.stickerList.remove(sticker)
                            widget.stickerList.add(newSticker)
                            break
                        }
                    }
                }
            }
        }
        // 更新新角色对应的贴纸
        roleStickers[chat.roleId]?.firstOrNull {
            // Same swap for the newly assigned role, but to its moving asset, since this line is
            // now spoken by that role.
            it.inPoint / 1000 == chat.begin
        }?.let { sticker ->
            // 更新贴纸
            roleAdapter.data.firstOrNull { role ->
                role.id == chat.roleId
            }?.let { new ->
                timeline.addAnimatedSticker(sticker.inPoint, sticker.outPoint - sticker.inPoint, new.movingId).let { newSticker ->
                    // 保持状态
                    copyStickerState(sticker, newSticker)
                    timeline.removeAnimatedSticker(sticker)
                    // 替换数据
                    roleStickers[chat.roleId]?.apply {
                        remove(sticker)
                        add(newSticker)
                    }
                    // 替换角色分组中的贴纸
                    for (roleWidget in roleWidgets) {
                        val widget = roleWidget as StickerGroupWidgetView
                        if (widget.stickerList.contains(sticker)) {
                            widget.stickerList.remove(sticker)
                            widget.stickerList.add(newSticker)
                            break
                        }
                    }
                }
            }
        }
        // 刷新
        updateStickerOpacity()
        // copyStickerState does not copy opacity, so opacity is applied again after the swaps.
        refreshTimeline()
        // 改变屏幕
        binding.previewWidgetView.invalidate()
    }

    /**
     * Seeking to the current position re-renders that frame without moving the playhead.
     */
    internal fun refreshTimeline() {
        val currentPosition = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
        NvsStreamingContext.getInstance().seekTimeline(
            timeline, currentPosition, 1, 0
        )
    }

    private fun showStoryboardEditor() {
        // Storyboards are added to and removed from the adapter only; the timeline is not rebuilt
        // here.
        EditStoryboardDialog.getInstance(
            storyboardAdapter.itemCount,
            { storyboardAdapter.addData(it) },
            { storyboardAdapter.removeAt(it) }
        ).show(supportFragmentManager, "editStoryboard")
    }

    /**
     * The voice actor change only updates the item; a role change rebuilds its stickers through
     * replaceRole.
     */
    private fun showChangeRoleDialog(item: ScriptRoleItem, position: Int) {
        RoleSettingsDialog.getInstance(
            item.voiceActorBean,
            { voiceActorBean -> item.voiceActorBean = voiceActorBean },
            { newRole ->
                item.roleType = newRole.roleType
                replaceRole(item, newRole.movingId, newRole.resourceZip, newRole.cover, newRole.staticId, position)
            }
        ).show(supportFragmentManager, "roleSettings")
    }

    /**
     * Three callbacks: replace the whole list, add a new role, and replace the role at a position.
     * The list update notifies the storyboard adapter because its role choices come from
     * roleAdapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showEditRolesDialog() {
        EditRolesDialog.getInstance(
            roleAdapter.data as ArrayList<ScriptRoleItem>,
            { roles ->
                roleAdapter.setList(roles)
                storyboardAdapter.notifyDataSetChanged()
            },
            { role, roleItem ->
                val movingLoaded = MeisheAssetLoader.loadAsset(3, role.movingId, File(role.resourceZip), StringBuilder())
                // Both loads always run; the role counts as added only when both succeed.
                val staticLoaded = MeisheAssetLoader.loadAsset(3, role.staticId, File(role.resourceZip), StringBuilder())
                val ret = movingLoaded && staticLoaded

                if (ret) {
                    // A new role has no lines yet, so its stickers start fully transparent.
                    val widget = buildRoleStickerGroup(roleItem)
                    widget.stickerList.forEach {
                        it.setOpacity(0f)
                    }
                    refreshTimeline()
                }
                ret
            }
        ) { position, newRole ->
            val oldRole = roleAdapter.getItem(position)
            // Returns true whatever the asset loading did inside replaceRole.
            replaceRole(oldRole, newRole.movingId, newRole.resourceZip, newRole.cover, newRole.staticId, position)
            true
        }.show(supportFragmentManager, "editRoles")
    }

    /**
     * Walks every chat in time order and covers the role's time up to its last chat. zIndex holds
     * the end of the previous chat, not a depth. Gaps get the static asset; chats get the moving
     * asset when this role speaks, otherwise the static one. For example, chats A 0–2000 and B
     * 3000–5000, built for role A, give moving A at 0 for 2,000,000, static A at 2,000,000 for
     * 1,000,000, then static A at 3,000,000 for 2,000,000. Nothing is added after the last chat.
     */
    private fun buildRoleStickerGroup(role: ScriptRoleItem): StickerGroupWidgetView {
        val stickers = arrayListOf<NvsTimelineAnimatedSticker>()
        var zIndex = 0L
        storyboardAdapter.data.forEach { storyboard ->
            storyboard.chatList.forEach { chat ->
                fun addSticker(stickerId: String, start: Long, duration: Long) {
                    val sticker = timeline.addAnimatedSticker(start, duration, stickerId)
                    // Appends to any list already stored for this id, so callers reset the entry
                    // first when rebuilding, or the contents would no longer match the widget's
                    // list.
                    roleStickers.getOrPut(role.id) { arrayListOf() }.apply {
                        add(sticker)
                    }
                    // z 2 places roles between the z 1 and z 3 material layers.
                    sticker.zValue = 2f
                    stickers.add(sticker)
                }
                // 静止子图
                if (chat.begin > zIndex) {
                    addSticker(role.staticId, zIndex * 1000, (chat.begin - zIndex) * 1000)
                }
                // 动态子图 or 静态子图
                addSticker(
                    if (chat.roleId == role.id) role.movingId else role.staticId,
                    chat.begin * 1000, (chat.end - chat.begin) * 1000
                )
                zIndex = chat.end
            }
        }
        // The widget gets its own list with the same stickers; lookups pair the two by content
        // equality.
        return StickerGroupWidgetView(stickers).also {
            roleWidgets.add(it)
        }
    }

    internal fun replaceRole(oldRole: ScriptRoleItem, movingId: String, resourceZip: String, imageUrl: String, staticId: String, replacePosition: Int) {
        val oldStickers = roleStickers[oldRole.id]
        // The entry is reset before building, so buildRoleStickerGroup fills a fresh list that
        // matches the new widget. The old list is kept to find the old widget and to remove its
        // stickers.
        roleStickers[oldRole.id] = arrayListOf()
        val oldWidget = oldStickers?.let { stickers ->
            roleWidgets.find { widget ->
                val stickerGroupWidget = widget as StickerGroupWidgetView
                stickerGroupWidget.stickerList == stickers
            }
        }
        // The load results are not checked here.
        MeisheAssetLoader.loadAsset(3, movingId, File(resourceZip), StringBuilder())
        MeisheAssetLoader.loadAsset(3, staticId, File(resourceZip), StringBuilder())
        oldRole.staticId = staticId
        oldRole.movingId = movingId
        // Extracts the role zip and keeps the folder path; the saved subtitles reuse it.
        oldRole.assetDir = RoleUtil.unzipRoleZip(resourceZip, movingId, staticId).absolutePath
        val newWidget = buildRoleStickerGroup(oldRole)
        // The new group takes over the old one's position, rotation, scale, mirroring and
        // selection.
        oldWidget?.let {
            newWidget.translate(it.translateX, it.translateY)
            newWidget.rotate(it.rotate)
            newWidget.scale(it.scale)
            if (it.isHorizontalMirror) {
                newWidget.horizontalMirror()
            }
            if (selectedWidget == oldWidget) {
                selectedWidget = newWidget
            }
            roleWidgets.remove(oldWidget)
        }
        // The old stickers leave the timeline only after the new group exists.
        oldStickers?.forEach { timeline.removeAnimatedSticker(it) }
        // 主页头像更新
        oldRole.cover = imageUrl
        oldRole.staticId = staticId
        // Only the changed row is redrawn in the role bar.
        roleAdapter.notifyItemChanged(replacePosition)
        // 刷新画面
        refreshTimeline()
    }

    /**
     * For each role, all its stickers are set transparent, then shown again if any chat in any
     * storyboard uses that role; return@forEach moves on to the next role after the first match.
     */
    private fun updateStickerOpacity() {
        roleAdapter.data.forEach { role ->
            val stickers = roleStickers[role.id]
            stickers?.forEach {
                it.setOpacity(0f)
            }
            for (storyboard in storyboardAdapter.data) {
                for (chat in storyboard.chatList) {
                    if (role.id == chat.roleId) {
                        stickers?.forEach {
                            it.setOpacity(1f)
                        }
                        return@forEach
                    }
                }
            }
        }
    }

    /**
     * Each ScriptRoleItem is built from its RoleDraft, and its sticker group takes the saved
     * position, scale, rotation and mirroring. The asset files are read from the role's assetDir,
     * named after the asset ids.
     */
    private fun setupRoles(draft: AnimDraft) {
        // Sticker assets are installed and a group is built for every role. Roles without lines
        // start hidden.
        roleAdapter.setList(draft.storyboardList[0].roleList.map { roleDraft ->
            ScriptRoleItem(roleDraft.id, roleDraft.name, roleDraft.cover, roleDraft.staticId, roleDraft.movingId, roleDraft.assetDir, roleDraft.type, roleDraft.voiceActorBean).also { role ->
                draft.storyboardList[0].motionSubtitle.findLast { it.roleId == roleDraft.id }.let { spoken ->
                    // 初始化素材
                    MeisheAssetLoader.installAsset(
                        role.movingId, File("${role.assetDir}/${role.movingId}.animatedsticker"), File("${role.assetDir}/${role.movingId}.lic"),
                        3, StringBuilder()
                    )
                    MeisheAssetLoader.installAsset(
                        role.staticId, File("${role.assetDir}/${role.staticId}.animatedsticker"), File("${role.assetDir}/${role.staticId}.lic"),
                        3, StringBuilder()
                    )
                    // Uses the storyboard data, so setupStoryboards must already have filled the
                    // adapter.
                    buildRoleStickerGroup(role).also {
                        it.translate(roleDraft.translateX, roleDraft.translateY)
                        it.scale(roleDraft.scale)
                        it.rotate(roleDraft.rotate)
                        if (roleDraft.horizontalMirror) {
                            it.horizontalMirror()
                        }
                        if (spoken == null) {
                            it.stickerList.forEach { sticker -> sticker.setOpacity(0f) }
                        }
                    }
                }
            }
        })
        // A tap opens the role settings for that row.
        roleAdapter.setOnItemClickListener(::onRoleItemClick)
        binding.roleList.adapter = roleAdapter
    }

    private fun onRoleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showChangeRoleDialog(roleAdapter.getItem(position), position)
    }

    /**
     * Every storyboard gets the same current role set. Roles without a matching widget are
     * dropped. Subtitles whose role id is not among the saved roles are dropped too. A subtitle
     * keeps its own asset ids only while its roleType equals the role's type; otherwise it takes
     * the role's ids. The file is overwritten with Gson JSON, then the next screen is started.
     */
    private fun saveDraft(draft: AnimDraft) {
        val draftFile = FileManager.getStoryboardDraftFile()
        val storyboards = storyboardAdapter.data.map { storyboard ->
            // 当前角色
            val roles = roleAdapter.data.map { role ->
                val widget = roleStickers[role.id]?.let { stickers ->
                    roleWidgets.find { widget -> (widget as StickerGroupWidgetView).stickerList == stickers }
                }
                widget?.run {
                    RoleDraft(
                        role.id,
                        role.name,
                        role.cover,
                        role.roleType,
                        role.movingId,
                        role.staticId,
                        role.assetDir,
                        translateX,
                        translateY,
                        rotate,
                        scale,
                        isHorizontalMirror,
                        role.voiceActorBean
                    )
                }
            }.filterNotNull()
            // 当前字幕
            val subtitles = storyboard.chatList.mapNotNull { chat ->
                roles.find { it.id == chat.roleId }?.let { role ->
                    MotionSubtitleDraft(
                        chat.begin,
                        chat.end,
                        chat.text,
                        chat.roleId,
                        if (role.type == chat.roleType) chat.movingId else role.movingId,
                        if (role.type == chat.roleType) chat.staticId else role.staticId,
                        if (role.type == chat.roleType) chat.assetDir else role.assetDir
                    )
                }
            }
            // 当前场景
            val template = sceneTemplate?.let {
                // A picked template replaces the draft's scene, but transforms are still read from
                // the live widgets and stickers.
                SceneDraft.fromSceneTemplate(draft.width, draft.height, it)
            } ?: draft.storyboardList[0].scene
            // The background uses the widget transform, with identity defaults when there is no
            // background widget.
            val scene = SceneDraft(
                template.document,
                MaterialDraft(
                    template.background.filePath,
                    backgroundWidget?.translateX ?: 0f, backgroundWidget?.translateY ?: 0f,
                    0f, backgroundWidget?.scaleX ?: 1f, backgroundWidget?.scaleY ?: 1f, backgroundWidget?.rotate ?: 0f, false
                ),
                stickers.mapIndexed { i, sticker ->
                    MaterialDraft(
                        template.materialList.getOrNull(i)?.filePath ?: FileManager.getBlackImageFile().absolutePath,
                        sticker.translation.x, sticker.translation.y, sticker.zValue,
                        sticker.scale * sticker.seperatedScaleX, sticker.scale * sticker.seperatedScaleY,
                        sticker.rotationZ, sticker.horizontalFlip
                    )
                }
            )
            // Material file paths are matched to stickers by index, falling back to the black
            // image when the template has fewer entries. Each saved scale is the uniform scale
            // times the per-axis scale.
            StoryboardDraft(scene, roles.toMutableList(), subtitles.toMutableList())
        }
        val newDraft = AnimDraft(
            1, draft.width, draft.height, draft.audio, draft.showSubtitle, storyboards
        )
        val content = Gson().toJson(newDraft)
        // writeText replaces any earlier contents of the draft file.
        draftFile.writeText(content)
        startActivity(
            Intent(this, LateAdjustmentActivity::class.java)
        )
    }

    /**
     * Opacity and per-axis scales are not copied, and the z value is set to 2 as in
     * buildRoleStickerGroup; callers restore opacity through updateStickerOpacity.
     */
    private fun copyStickerState(oldSticker: NvsTimelineAnimatedSticker, newSticker: NvsTimelineAnimatedSticker) {
        newSticker.zValue = 2f
        newSticker.translateAnimatedSticker(oldSticker.translation)
        newSticker.scale = oldSticker.scale
        newSticker.rotateAnimatedSticker(oldSticker.rotationZ)
        newSticker.horizontalFlip = oldSticker.horizontalFlip
    }

    /**
     * Replaces the scene: background clip, background widget, material stickers and their widgets.
     * A selection pointing at any of these is cleared first, so it never refers to a discarded
     * widget.
     */
    internal fun applyScene(sceneDraft: SceneDraft) {
        if (selectedWidget != null && (selectedWidget == backgroundWidget || materialWidgets.any { it == selectedWidget })) {
            selectedWidget = null
        }
        // The background clip spans timeline.duration, which the black filler clip has already
        // set.
        bgVideoTrack.removeAllClips()
        backgroundWidget = null
        val background = sceneDraft.background
        // If the clip can't be appended, backgroundWidget stays null and the preview shows no
        // background widget.
        bgVideoTrack.appendClip(background.filePath, 0, timeline.duration)?.run {
            MeisheUtils.clearDefaultImageClipInfo(this)
            backgroundWidget = VideoPreviewWidget(this, timeline)
            backgroundWidget?.translate(background.transX, background.transY)
            backgroundWidget?.scale(background.scaleX, background.scaleY)
            backgroundWidget?.rotate(background.rotate)
        }
        // Old material stickers leave the timeline before the lists are cleared, since the list is
        // the only reference used to remove them.
        stickers.forEach {
            timeline.removeAnimatedSticker(it)
        }
        stickers.clear()
        materialWidgets.clear()
        sceneDraft.materialList.forEach { material ->
            MeisheAssetLoader.installStubSticker()
            // Each material is a custom sticker on a fixed package id, drawn with its own image
            // file, over the whole timeline. A null result skips that material, so stickers can
            // end up shorter than the material list.
            timeline.addCustomAnimatedSticker(
                0, timeline.duration, "E14FEE65-71A0-4717-9D66-3397B6C11223",
                material.filePath
            )?.run {
                translateAnimatedSticker(PointF(material.transX, material.transY))
                rotateAnimatedSticker(material.rotate)
                horizontalFlip = material.mirror
                seperatedScaleX = material.scaleX
                seperatedScaleY = material.scaleY
                // transZ chooses the preview layer: 1 below the roles, 3 above.
                zValue = material.transZ
                stickers.add(this)
                materialWidgets.add(StickerPreviewWidget(this))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this screen's timeline from the shared streaming context before the global
        // context is cleared.
        NvsStreamingContext.getInstance().removeTimeline(timeline)
        MeisheHelper.clearGlobalContext()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback started from a chat click while the screen is not visible.
        NvsStreamingContext.getInstance().pausePlayback()
    }
}
