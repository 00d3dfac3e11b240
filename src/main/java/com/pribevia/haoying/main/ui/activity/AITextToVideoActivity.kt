/*
 * Screen where the user writes a prompt, picks a creation mode, attaches reference, multiple or
 * first/last-frame images, and chooses a template, aspect ratio, duration and sound before
 * submitting a paid generation task. The integer read from the intent into taskTypeCounter decides
 * which mode tabs show, which ratios are offered, whether image or video options appear, which
 * price and templates loadResources fetches, and where a successful submit navigates. Video modes
 * go through submitVideoTask to a single commit call, while modes of type 3 and up branch to
 * submitImageGeneration, which uploads, submits and then polls for the result. Templates flow from
 * loadResources into templateEffects, whose first entry is always the "no reference" placeholder;
 * they are shown in the horizontal list, in the category-tabbed picker sheet and in the preview
 * dialog, and all three end in applyTemplate.
 */
package com.pribevia.haoying.main.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiTextToVideoRenderParams
import com.pribevia.haoying.main.bean.TextVideoTemplateCategory
import com.pribevia.haoying.main.bean.TextVideoTemplateEffect
import com.pribevia.haoying.main.databinding.MainActivityAiTextToVideoBinding
import com.pribevia.haoying.main.databinding.MainDlgTextVideoTemplatePickBinding
import com.pribevia.haoying.main.databinding.MainDlgTextVideoTemplatePreviewBinding
import com.pribevia.haoying.main.net.aiImageToImageApi
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.bean.HttpException
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseActivity
import com.calvirix.imagetransvideo.bean.ResponseTextVideoTemplate
import com.calvirix.imagetransvideo.imageTransVideoInterface
import com.calvirix.imagetransvideo.util.UploadUtils
import com.calvirix.mediaselector.SelectMediaActivity
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * AI文字视频、图片转视频
 */
class AITextToVideoActivity : BaseActivity<MainActivityAiTextToVideoBinding>() {

    companion object {
        /**
         * Intent extra key read by taskTypeCounter; a missing extra defaults to 1, the
         * text-to-video setup.
         */
        const val TASK_TYPE = "taskType"

        /**
         * Tab 0 is the "all" tab, so any index of 0 or less returns the full list unchanged;
         * higher tabs map to categoryNames shifted by one, because openTemplatePicker builds its
         * tabs as "all" followed by categoryNames. Example: selectedIndex [2] filters on
         * categoryNames[1]. An index past the end of categoryNames also falls back to the full
         * list. The index arrives in a one-element array so the picker's click handlers and its
         * adapter read the same mutable value.
         */
        internal fun filterTemplatesByCategory(selectedIndex: IntArray, source: List<TextVideoTemplateEffect>, activity: AITextToVideoActivity): List<TextVideoTemplateEffect> {
            val idx = selectedIndex[0]
            if (idx <= 0) return source
            val selectedCat = activity.categoryNames.getOrNull(idx - 1) ?: return source
            return source.filter { it.serverCategoryName == selectedCat }
        }

        /**
         * Restyles every tab in place instead of rebuilding it: the tab whose position equals
         * selectedIndex[0] gets the selected colour and a bold face, and every other tab the plain
         * colour and face.
         */
        internal fun updateTabColors(tabs: List<TextView>, selectedIndex: IntArray, selectedColor: Int, unselectedColor: Int) {
            tabs.forEachIndexed { idx, tv ->
                tv.setTextColor(if (idx == selectedIndex[0]) selectedColor else unselectedColor)
                tv.typeface = if (idx == selectedIndex[0]) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }

    private val mainProvider by ModuleProviderLazy(MainProvider::class.java)
    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)
    /**
     * Shown cost of one task; loadResources overwrites it from the server price, and
     * submitVideoTask compares it with the user's coin balance before any request is sent.
     */
    private var coinPrice: Int = 2500
    /**
     * Index 0 always holds the placeholder whose id is null, meaning "no template";
     * setTemplateList trims the list back to this single entry before adding fetched items, so
     * selectedTemplateIndex 0 means nothing is applied.
     */
    private val templateEffects = mutableListOf(
        TextVideoTemplateEffect(
            id = null,
            label = "无参考",
            category = TextVideoTemplateCategory.GENERAL,
            thumbnailUrl = null,
            previewVideoUrl = null
        )
    )
    /**
     * Mutable duration, audio, aspect ratio and resolution settings; the option click handlers and
     * ratio rows write into it, and submitVideoTask reads it into the request fields.
     */
    private val renderParams = AiTextToVideoRenderParams()
    /**
     * Local file paths chosen through the media picker; each has passed isValidImageFile and is
     * uploaded only when a task is submitted.
     */
    private var referenceImagePath: String? = null
    private var firstFramePath: String? = null
    private var lastFramePath: String? = null
    /**
     * Position in templateEffects of the applied template; loadResources restores it by id after
     * each reload, and applyTemplate sets it from a tapped template.
     */
    private var selectedTemplateIndex = 0
    /**
     * Holds the open template picker sheet and is cleared by its dismiss listener.
     */
    private var pickerDialog: BottomSheetDialog? = null
    private var creationMode: CreationMode = CreationMode.TEXT_ONLY
    /**
     * Holds at most four paths for multi-image fusion; pickMultipleImages enforces the limit and
     * refreshMultiThumbnails shows the upload hint only while fewer than four are held.
     */
    internal val multiImagePaths: ArrayList<String> = ArrayList()

    /**
     * Created lazily from the intent so the extra is read on first use; refreshModeUi overwrites
     * it when an image mode with a different type is chosen, which in turn changes the price
     * source, the ratio list, the template fetch and the submit type.
     */
    private val taskTypeCounter by lazy { AtomicInteger(intent.getIntExtra(TASK_TYPE, 1)) }

    /**
     * type is sent as the task type and groups modes: 1 and 2 are video tasks, 3 and 4 are image
     * tasks. visible decides whether getVisibleModes offers the mode as a tab, and category is
     * passed to loadResources as the template category filter when that mode is chosen.
     */
    private enum class CreationMode(
        val type: Int,
        val title: String,
        val visible: Boolean = true,
        val category: String? = null
    ) {
        TEXT_ONLY(1, "文生视频"),
        REFERENCE_IMAGE(2, "参考图片"),
        /**
         * Shares type 2 with REFERENCE_IMAGE, so both appear together as tabs when the screen is
         * opened with type 2.
         */
        FIRST_LAST_FRAME(2, "首尾帧"),

        TI_RAW(3, "文生图"),
        TI_REFERENCE_IMAGE(4, "参考图片"),
        TI_MULTI_FUSION(4, "多图融合"),
        /**
         * Hidden from the tab row by visible = false, yet submitVideoTask, submitImageGeneration
         * and refreshModeUi all handle it like the reference-image modes.
         */
        TI_MODEL_CHANGE(4, "模特换装", visible = false, category = "模特换装")
    }

    override fun getLayoutId(): Int = R.layout.main_activity_ai_text_to_video

    /**
     * Starts the price, category and template fetch with no category filter.
     */
    override fun initData() {
        loadResources()
    }

    /**
     * Wires every control once. The first visible mode becomes the starting mode, and the tabs
     * must exist before refreshModeUi runs, since it restyles them by reading each tab's tag.
     */
    override fun initView() {
        binding.titlebar.headerButtonLeft.onClick { finish() }

        val visibleModes = getVisibleModes()
        creationMode = visibleModes.first()
        rebuildModeTabs(visibleModes)
        binding.btnReferenceLocalUpload.onClick { pickReferenceImage() }
        binding.llReferenceUploadHint.onClick { pickReferenceImage() }
        binding.ivReferencePreview.onClickNoAnim { pickReferenceImage() }
        binding.btnMultiLocalUpload.onClick { pickMultipleImages() }
        binding.btnFirstFrameUpload.onClick { pickFirstLastFrame(isFirst = true) }
        binding.ivFirstFramePreview.onClickNoAnim { pickFirstLastFrame(isFirst = true) }
        binding.btnLastFrameUpload.onClick { pickFirstLastFrame(isFirst = false) }
        binding.ivLastFramePreview.onClickNoAnim { pickFirstLastFrame(isFirst = false) }
        refreshModeUi()

        // Keeps the counter label in step with every edit, including the setText calls made by the
        // clear button and applyTemplate; a null Editable counts as 0.
        binding.etPrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvCharCount.text = String.format(Locale.getDefault(), "%d/2500", s?.length ?: 0)
            }
        })
        val clipboardHelper = ClipboardHelper(this@AITextToVideoActivity)
        // PasteClipboardListener is built from the clipboard helper and this activity and receives
        // the paste button's clicks.
        binding.tvPaste.onClick(PasteClipboardListener(clipboardHelper, this))

        binding.tvClear.onClick { binding.etPrompt.setText("") }

        binding.tvSeeAllTemplates.onClick { openTemplatePicker() }

        // The horizontal row shows template names only; the card grid with thumbnails is built in
        // openTemplatePicker.
        binding.rvTemplates.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvTemplates.adapter = templateAdapter
        // Built once here; the ratio list is chosen from the task type as it stands at this point,
        // so a later mode switch leaves the offered ratios unchanged.
        rebuildRatioOptions()
        // Image tasks (type 3 and up) show only the image options; video tasks show duration and
        // sound, and their click listeners are wired only in that branch.
        if (taskTypeCounter.get() >= 3) {
            binding.llImageOpts.visibility = View.VISIBLE
            binding.llVideoOpts.visibility = View.GONE
        } else {
            binding.llImageOpts.visibility = View.GONE
            binding.llVideoOpts.visibility = View.VISIBLE
            // Each pair of options works as a two-way toggle: the tapped option writes
            // renderParams and takes the selected background, and its partner is reset to the
            // normal background.
            binding.optDuration5.onClick {
                renderParams.durationSec = 5
                binding.optDuration5.setBackgroundResource(R.drawable.main_bg_ai_text_video_option_selected)
                binding.optDuration10.setBackgroundResource(R.drawable.main_bg_ai_text_video_option_normal)
            }
            binding.optDuration10.onClick {
                renderParams.durationSec = 10
                binding.optDuration10.setBackgroundResource(R.drawable.main_bg_ai_text_video_option_selected)
                binding.optDuration5.setBackgroundResource(R.drawable.main_bg_ai_text_video_option_normal)
            }
            binding.optSoundOn.onClick {
                renderParams.audioEnabled = true
                binding.optSoundOn.setBackgroundResource(R.drawable.main_bg_ai_text_video_option_selected)
                binding.optSoundOff.setBackgroundResource(R.drawable.main_bg_ai_text_video_option_normal)
            }
            binding.optSoundOff.onClick {
                renderParams.audioEnabled = false
                binding.optSoundOff.setBackgroundResource(R.drawable.main_bg_ai_text_video_option_selected)
                binding.optSoundOn.setBackgroundResource(R.drawable.main_bg_ai_text_video_option_normal)
            }
        }
        binding.btnCreate.onClick { submitVideoTask() }
        updatePriceHint()
    }

    /**
     * Returns a preview frame size in dp for a "w:h" string, so the longer side is 36 and the
     * shorter is scaled down but never below 12. Example: "16:9" gives 36 x (9*36/16 = 20), "21:9"
     * gives 36 x 15, "9:16" gives 20 x 36 and "1:1" gives 36 x 36. A part that is missing, not a
     * number or not positive falls back to 9 or 16 respectively.
     */
    private fun parseRatioSize(ratio: String): Pair<Int, Int> {
        val parts = ratio.split(":")
        val rw = parts.getOrNull(0)?.toIntOrNull()?.takeIf { it > 0 } ?: 9
        val rh = parts.getOrNull(1)?.toIntOrNull()?.takeIf { it > 0 } ?: 16
        // base on rw/rh ratio, fit inside a 36dp max bounding box
        return if (rw >= rh) {
            val w = 36; val h = maxOf(rh * 36 / rw, 12); Pair(w, h)
        } else {
            val h = 36; val w = maxOf(rw * 36 / rh, 12); Pair(w, h)
        }
    }

    /**
     * Rebuilds one tappable column per ratio, each holding a frame drawn to scale above its label.
     * If the current ratio is not among the options it is replaced by the first one, so exactly
     * one row matches when refreshRatioSelection runs.
     */
    private fun rebuildRatioOptions() {
        val ratios = getRatioOptions()
        if (renderParams.aspectRatio !in ratios) {
            renderParams.aspectRatio = ratios.first()
        }
        binding.llRatioOptions.removeAllViews()
        ratios.forEachIndexed { index, ratio ->
            val (fw, fh) = parseRatioSize(ratio)
            val frame = View(this).apply {
                layoutParams = LinearLayout.LayoutParams(dpToPx(fw), dpToPx(fh))
                setBackgroundResource(R.drawable.main_bg_ai_text_video_ratio_frame)
            }
            val tv = TextView(this).apply {
                text = ratio
                textSize = 15f
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(ContextCompat.getColor(context, R.color.main_text_dark))
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .apply { topMargin = dpToPx(8) }
            }
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(0, dpToPx(14), 0, dpToPx(14))
                // The ratio string stored as the tag is what refreshRatioSelection compares with
                // renderParams.aspectRatio.
                tag = ratio
                layoutParams = LinearLayout.LayoutParams(dpToPx(88), LinearLayout.LayoutParams.MATCH_PARENT)
                    .apply { if (index < ratios.lastIndex) marginEnd = dpToPx(8) }
                addView(frame)
                addView(tv)
                onClickNoAnim {
                    renderParams.aspectRatio = ratio
                    refreshRatioSelection()
                }
            }.also { binding.llRatioOptions.addView(it) }
        }
        // Highlights the starting ratio right after the rows are built, since until then no row
        // has a background.
        refreshRatioSelection()
    }

    /**
     * Recreates the mode tabs from scratch, storing each mode as its tab's tag; refreshModeUi
     * later reads those tags to colour the selected tab.
     */
    private fun rebuildModeTabs(modes: List<CreationMode>) {
        // With only one mode, as on a type 1 screen, the tab strip is hidden.
        binding.scrollModeTabs.isVisible = modes.size > 1
        binding.llModeTabs.removeAllViews()
        modes.forEachIndexed { index, mode ->
            TextView(this@AITextToVideoActivity).apply {
                text = mode.title
                tag = mode
                textSize = 15f
                setPadding(0, dpToPx(10), 0, dpToPx(10))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    if (index > 0) marginStart = dpToPx(16)
                }
                onClickNoAnim { setCreationMode(mode) }
            }.also { binding.llModeTabs.addView(it) }
        }
    }

    /**
     * Every child of llRatioOptions is assumed to be a LinearLayout whose tag is its ratio string,
     * as rebuildRatioOptions creates them.
     */
    private fun refreshRatioSelection() {
        for (i in 0 until binding.llRatioOptions.childCount) {
            val row = binding.llRatioOptions.getChildAt(i) as LinearLayout
            row.setBackgroundResource(
                if (row.tag as String == renderParams.aspectRatio)
                    R.drawable.main_bg_ai_text_video_option_selected
                else
                    R.drawable.main_bg_ai_text_video_option_normal
            )
        }
    }

    /**
     * Rebuilds all thumbnails from multiImagePaths each time it is called, so each remove button
     * captures the index that is current for the list it was built from.
     */
    internal fun refreshMultiThumbnails() {
        binding.llMultiThumbnails.removeAllViews()
        // Used as the width and height of the remove button; a 22dp button sits in the top end
        // corner of each 72dp thumbnail.
        val cornerDp = dpToPx(22)
        val thumbSize = dpToPx(72)
        val thumbMargin = dpToPx(8)
        multiImagePaths.forEachIndexed { index, path ->
            val container = FrameLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(thumbSize, thumbSize).apply {
                    marginEnd = thumbMargin
                }
            }
            val image = ImageView(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(this).load(path).centerCrop().into(this)
            }
            val removeBtn = ImageView(this).apply {
                layoutParams = FrameLayout.LayoutParams(cornerDp, cornerDp, Gravity.TOP or Gravity.END)
                setImageResource(com.calvirix.common.R.drawable.common_icon_close)
                imageTintList = ColorStateList.valueOf(Color.RED)
                setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2))
                // Removes the path at this position and rebuilds, which renumbers the remaining
                // thumbnails and brings back the upload hint once fewer than four remain.
                onClickNoAnim {
                    multiImagePaths.removeAt(index)
                    refreshMultiThumbnails()
                }
            }
            container.addView(image)
            container.addView(removeBtn)
            binding.llMultiThumbnails.addView(container)
        }
        binding.llMultiUploadHint.isVisible = multiImagePaths.size < 4
    }

    /**
     * Called at startup with the default price and again by loadResources once the server price is
     * known.
     */
    private fun updatePriceHint() {
        binding.tvPriceHint.text = String.format(Locale.getDefault(), "预计需要消耗 %d 积分", coinPrice)
    }

    /**
     * Only UI state changes here; paths already picked for other modes are kept and show again
     * when their mode returns.
     */
    private fun setCreationMode(mode: CreationMode) {
        creationMode = mode
        refreshModeUi()
    }

    /**
     * Selection is drawn through the item view's selected state; any tap calls applyTemplate,
     * which notifies the whole adapter so the old and new selections both rebind.
     */
    private val templateAdapter = object : RecyclerView.Adapter<TemplateNameViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateNameViewHolder = TemplateNameViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.main_item_ai_text_video_template, parent, false)
        )

        override fun getItemCount(): Int = templateEffects.size

        override fun onBindViewHolder(holder: TemplateNameViewHolder, position: Int) {
            val item = templateEffects[position]
            holder.labelView.text = item.label
            holder.itemView.isSelected = position == selectedTemplateIndex
            holder.itemView.onClickNoAnim {
                applyTemplate(item)
            }
        }
    }

    /**
     * Shows a dialog at 92% of the screen width (for example 993px on a 1080px-wide screen) that
     * previews the template by its video, else its thumbnail, else a placeholder text. "Use"
     * applies the template and also closes the picker sheet passed in, so both layers go away
     * together; pickDialog may be null.
     */
    internal fun showTemplatePreviewDialog(template: TextVideoTemplateEffect, pickDialog: BottomSheetDialog?) {
        val dialog = Dialog(this@AITextToVideoActivity, com.calvirix.common.R.style.MSDialogStyle).apply {
            val binding = MainDlgTextVideoTemplatePreviewBinding.inflate(this@AITextToVideoActivity.layoutInflater)
            setContentView(binding.root)
            window?.setLayout((resources.displayMetrics.widthPixels * 0.92f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            // A non-blank video URL takes priority over the thumbnail; the placeholder is hidden
            // either way.
            if (!template.previewVideoUrl.isNullOrBlank()) {
                binding.playerView.isVisible = true
                binding.tvPreviewPlaceholder.isGone = true
                binding.setVideoUrl(template.previewVideoUrl)
            } else {
                binding.playerView.isGone = true
                binding.tvPreviewPlaceholder.isVisible = true
                binding.tvPreviewPlaceholder.text = "暂无预览视频"
                // Without a video, the thumbnail replaces the placeholder text when present;
                // otherwise the placeholder stays visible.
                if (!template.thumbnailUrl.isNullOrBlank()) {
                    binding.ivPreview.isVisible = true
                    binding.setImgUrl(template.thumbnailUrl)
                    binding.tvPreviewPlaceholder.isGone = true
                } else {
                    binding.ivPreview.isGone = true
                    binding.tvPreviewPlaceholder.isVisible = true
                }
            }

            binding.btnClose.onClickNoAnim { dismiss() }
            binding.btnUse.onClick {
                applyTemplate(template)
                pickDialog?.dismiss()
                dismiss()
            }
            // Releases the player on every dismissal path (close, use, back) and detaches it from
            // the view.
            setOnDismissListener { binding.playerView.player?.release(); binding.playerView.player = null }
            show()
        }
    }

    /**
     * Runs the checks in order: non-empty prompt, then the inputs the current mode needs, then VIP
     * status, then coin balance, and each failed check returns before the loading dialog is shown.
     * Image modes then branch to submitImageGeneration. Video modes upload their images inside the
     * request block, add the optional template id, and commit a task whose params field is the
     * JSON string of the collected fields.
     */
    private fun submitVideoTask() {
        val userPrompt = binding.etPrompt.text?.toString()?.trim().orEmpty()
        if (userPrompt.isEmpty()) {
            ToastUtils.showShort("请输入创作要求")
            return
        }

        // Only presence is checked here; size and readability were checked by isValidImageFile
        // when each image was picked.
        when (creationMode) {
            CreationMode.REFERENCE_IMAGE,
            CreationMode.TI_REFERENCE_IMAGE,
            CreationMode.TI_MODEL_CHANGE -> {
                if (referenceImagePath.isNullOrBlank()) {
                    ToastUtils.showShort("请先上传参考图片")
                    return
                }
            }
            CreationMode.TI_MULTI_FUSION -> {
                if (multiImagePaths.size < 2) {
                    ToastUtils.showShort("多图融合请至少上传2张图片")
                    return
                }
            }
            CreationMode.FIRST_LAST_FRAME -> {
                if (firstFramePath.isNullOrBlank()) {
                    ToastUtils.showShort("请上传首帧图片")
                    return
                }
                if (lastFramePath.isNullOrBlank()) {
                    ToastUtils.showShort("请上传尾帧图片")
                    return
                }
            }
            else -> {}
        }
        // Non-VIP users are sent to the VIP page whatever their coin balance.
        if (!UserKVOwner.isVip) {
            accountProvider.toVipPage()
            return
        }

        // A missing user info counts as 0 coins, so it always fails this check unless the price is
        // 0 or less. Users with a VIP level above 0 go to the coin page; the others see the
        // not-enough-coin dialog.
        if ((UserKVOwner.userInfo?.allCoins ?: 0) < coinPrice) {
            ToastUtils.showLong("积分不足")
            if ((UserKVOwner.userInfo?.vipLevel ?: 0) > 0) {
                accountProvider.toCoinPage()
            } else {
                NotEnoughCoinDialog().show(supportFragmentManager, "notEnoughCoinDialog")
            }
            return
        }

        // Turned on only after every local check has passed; the video path turns it off in
        // onFinally, and the image path through each of its onFailed calls or on success.
        setLoadingDialog(true)

        if (creationMode.type >= 3) {
            submitImageGeneration(userPrompt)
            return
        }

        // Server error code "10009" opens the not-enough-coin dialog and "10007" the coin page;
        // other errors get no handling here. onFinally turns off the loading dialog whatever the
        // outcome.
        imageTransVideoInterface(
            onError = {
                if (it is HttpException) {
                    when (it.baseBean.code) {
                        "10009" -> NotEnoughCoinDialog().show(supportFragmentManager, "notEnoughCoinDialog")
                        "10007" -> {
                            accountProvider.toCoinPage()
                        }
                    }
                }
            },
            onFinally = { setLoadingDialog(false) }
        ) {
            // Every video request carries the prompt and all four render settings; mode-specific
            // image URLs are added below.
            val fields = JsonObject().apply {
                addProperty("userPrompt", userPrompt)
                addProperty("duration", renderParams.durationSec)
                addProperty("ratio", renderParams.aspectRatio)
                addProperty("generateAudio", renderParams.audioEnabled)
                addProperty("resolution", renderParams.resolution)
            }
            when (creationMode) {
                CreationMode.REFERENCE_IMAGE,
                CreationMode.TI_REFERENCE_IMAGE,
                CreationMode.TI_MODEL_CHANGE -> {
                    // A failed upload shows a toast and ends the block without committing;
                    // onFinally still hides the loading dialog.
                    val upload = UploadUtils.upload(referenceImagePath ?: return@imageTransVideoInterface) ?: run { ToastUtils.showLong("上传图片失败，请检查网络"); return@imageTransVideoInterface }
                    fields.addProperty("imageUrl", upload.url)
                }

                CreationMode.TI_MULTI_FUSION -> {
                    val urls = multiImagePaths.mapNotNull { path -> UploadUtils.upload(path)?.url ?: run { ToastUtils.showLong("上传图片失败，请检查网络"); return@imageTransVideoInterface } }
                    if (urls.isNotEmpty()) {
                        val urlArray = JsonArray().apply { urls.forEach { add(it) } }
                        fields.add("imageUrls", urlArray)
                        fields.addProperty("imageUrl", urls.first())
                    }
                }

                CreationMode.FIRST_LAST_FRAME -> {
                    // Both frames are uploaded one after the other, first frame then last, and the
                    // task is committed only when both uploads return a result.
                    val firstPath = firstFramePath ?: return@imageTransVideoInterface
                    val lastPath = lastFramePath ?: return@imageTransVideoInterface
                    val startUrl = UploadUtils.upload(firstPath) ?: run { ToastUtils.showLong("上传图片失败，请检查网络"); return@imageTransVideoInterface }
                    val endUrl = UploadUtils.upload(lastPath) ?: run { ToastUtils.showLong("上传图片失败，请检查网络"); return@imageTransVideoInterface }
                    fields.addProperty("firstFrame", startUrl.url)
                    fields.addProperty("lastFrame", endUrl.url)
                }

                else -> {}
            }
            // The id is sent only when it is non-empty, so the placeholder entry (null id) adds no
            // templateId field.
            templateEffects.getOrNull(selectedTemplateIndex)?.id?.takeIf { it.isNotEmpty() }?.let { fields.addProperty("templateId", it) }
            val response = commitTask(JsonBody().apply {
                // A task type of 0 is sent as type 1; otherwise the type of the selected mode is
                // used.
                putParam("type", if (taskTypeCounter.get() == 0) 1 else creationMode.type)
                putParam("params", Gson().toJson(fields))
            })
            // The task centre tab is chosen from the screen's task type, not the mode: 1 opens
            // text-to-video, 2 image-to-video, and any other value the image-to-image history. A
            // null data field leaves the user on this screen.
            if (response.data != null) {
                ToastUtils.showLong("提交成功")
                when (taskTypeCounter.get()) {
                    1 -> mainProvider.toTaskCenter(TaskHistoryType.TEXT_2_VIDEO.value)
                    2 -> mainProvider.toTaskCenter(TaskHistoryType.IMAGE_2_VIDEO.value)
                    else -> mainProvider.toTaskCenter(TaskHistoryType.AI_IMAGE_TO_IMAGE.value)
                }
                finish()
            }
        }
    }

    /**
     * Builds a request whose params JSON holds a fixed "2k" size, the prompt and, for fusion, the
     * image URLs, while a single reference image goes into the request body itself. It submits the
     * task, then polls its detail until it finishes, fails or the attempts run out. Every failure
     * goes through onFailed, which turns off the loading dialog and shows the message.
     */
    private fun submitImageGeneration(userPrompt: String) {
        val onFailed: (String) -> Unit = { msg -> setLoadingDialog(false); ToastUtils.showLong(msg) }
        aiImageToImageApi(
            onError = { onFailed(message.orEmpty()) }
        ) {
            val requestBody = JsonBody()
            val params = JsonObject().apply {
                addProperty("size", "2k")
                // The aspect ratio is not a separate field here; it is appended to the prompt text
                // after a blank line.
                addProperty("prompt", "$userPrompt\n\n要求输出图片比例：${renderParams.aspectRatio}")
            }
            val selectedTemplate = templateEffects.getOrNull(selectedTemplateIndex)
            when (creationMode) {
                CreationMode.TI_RAW -> {}
                CreationMode.TI_MODEL_CHANGE,
                CreationMode.TI_REFERENCE_IMAGE -> {
                    // The non-null assertion relies on submitVideoTask having already rejected a
                    // blank referenceImagePath for these two modes.
                    val uploadResult = UploadUtils.upload(referenceImagePath!!)
                    if (uploadResult != null) requestBody.putParam("imageUrl", uploadResult.url) else { onFailed("上传图片失败，请检查网络"); return@aiImageToImageApi }
                }
                CreationMode.TI_MULTI_FUSION -> {
                    val imageUrls = JsonArray()
                    multiImagePaths.forEach { path ->
                        val uploadResult = UploadUtils.upload(path)
                        if (uploadResult != null) imageUrls.add(uploadResult.url) else { onFailed("上传图片失败，请检查网络"); return@aiImageToImageApi }
                    }
                    if (imageUrls.size() != 0) {
                        // The URL array is stored as its JSON text inside params, not as a nested
                        // array; uploads happen one at a time, and the first failure stops the
                        // whole submission.
                        params.addProperty("images", imageUrls.toString())
                    }
                }
                else -> { return@aiImageToImageApi }
            }
            requestBody.putParam("params", params.toString())

            // A missing task id ends the flow through onFailed before any polling begins.
            val taskId = submitTask(requestBody).data?.id ?: run { onFailed("提交任务失败"); return@aiImageToImageApi }

            // The delay comes before each check, so with 10 attempts at 3000 ms at least 30
            // seconds pass before the timeout path is reached, plus the time of each detail
            // request.
            val maxAttempts = 10
            val pollDelayMs = 3000L
            repeat(maxAttempts) {
                delay(pollDelayMs)
                // A null detail skips only this round; polling continues with the next attempt.
                val detail = getTaskDetail(taskId).data ?: return@repeat
                // 4: finished
                if (detail.status == 4) {
                    val resultUrl = detail.genUrl.orEmpty()
                    if (resultUrl.isNotEmpty()) {
                        setLoadingDialog(false)
                        runOnUiThread {
                            toActivity(AiImageToImageResultActivity::class.java, bundleOf("resultUrl" to resultUrl))
                            finish()
                        }
                    } else {
                        onFailed("未获取到生成图地址")
                    }
                    return@aiImageToImageApi
                }
                // Any status above 10 is treated as failure; statuses from 0 to 10 other than 4
                // mean "keep waiting".
                if (detail.status > 10) {
                    onFailed("任务处理失败，请重试")
                    return@aiImageToImageApi
                }
            }

            // Timed out — push to background task config
            val taskKey = "AI2AI-$taskId"
            // The stored config is keyed "AI2AI-" plus the task id, for example "AI2AI-123", and
            // holds the id and the prompt so progress can be checked later outside this screen.
            CommonKVOwner.pushTaskConfig(taskKey, JsonObject().apply {
                addProperty("taskId", taskId)
                addProperty("prompt", userPrompt)
            })
            setLoadingDialog(false)
            ToastUtils.showLong("已转为后台处理，请到【我的作品】-【AI图生图】中查看进度")
            runOnUiThread { finish() }
        }
    }

    /**
     * Each frame shows its preview when a path is set; otherwise the upload hint shows and any
     * image still loaded in the view is cleared by Glide.
     */
    private fun refreshFirstLastFrames() {
        firstFramePath?.let { path ->
            binding.ivFirstFramePreview.isVisible = true
            binding.llFirstFrameHint.isGone = true
            Glide.with(binding.ivFirstFramePreview).load(path).centerCrop().into(binding.ivFirstFramePreview)
        } ?: run {
            binding.ivFirstFramePreview.isGone = true
            binding.llFirstFrameHint.isVisible = true
            Glide.with(binding.ivFirstFramePreview).clear(binding.ivFirstFramePreview)
        }
        lastFramePath?.let { path ->
            binding.ivLastFramePreview.isVisible = true
            binding.llLastFrameHint.isGone = true
            Glide.with(binding.ivLastFramePreview).load(path).centerCrop().into(binding.ivLastFramePreview)
        } ?: run {
            binding.ivLastFramePreview.isGone = true
            binding.llLastFrameHint.isVisible = true
            Glide.with(binding.ivLastFramePreview).clear(binding.ivLastFramePreview)
        }
    }

    /**
     * Rejects files over 10 * 1024 * 1024 = 10485760 bytes and files that report a length of 0,
     * which covers missing files; an exception while reading the length also counts as 0. Each
     * rejection shows its own toast.
     */
    private fun isValidImageFile(path: String): Boolean {
        val size = runCatching { File(path).length() }.getOrDefault(0L)
        return when {
            size > 10 * 1024 * 1024 -> { ToastUtils.showShort("单张图片不能超过10M"); false }
            size <= 0 -> { ToastUtils.showShort("图片无效，请重新选择"); false }
            else -> true
        }
    }

    /**
     * Brings every mode-dependent part of the screen in line with creationMode: title, tab
     * colours, which upload panel is visible and its preview content. It may also switch the task
     * type and reload resources.
     */
    private fun refreshModeUi() {
        // 根据模式动态更新标题
        val modeTitle = when (creationMode.type) {
            // Both reference-image and first/last-frame modes share type 2, so they share this
            // title; types 3 and 4 share the image title, and anything else falls back to the
            // text-to-video title.
            2 -> "图生视频"
            3, 4 -> "AI 生图"
            else -> "文生视频"
        }
        binding.titlebar.setInfo(TitleBarInfo(modeTitle))

        val primaryColor = ContextCompat.getColor(this, R.color.main_primary_blue)
        val secondaryColor = ContextCompat.getColor(this, R.color.main_text_grey)
        // Relies on rebuildModeTabs having tagged each tab with its mode; a child of another view
        // type would fail the cast.
        for (i in 0 until binding.llModeTabs.childCount) {
            val tv = binding.llModeTabs.getChildAt(i) as TextView
            val mode = tv.tag as CreationMode
            val isSelected = mode == creationMode
            tv.setTextColor(if (isSelected) primaryColor else secondaryColor)
            tv.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        // At most one upload panel is visible at a time, and TEXT_ONLY and TI_RAW show none.
        binding.panelReferenceUpload.isVisible = creationMode == CreationMode.REFERENCE_IMAGE
                || creationMode == CreationMode.TI_REFERENCE_IMAGE
                || creationMode == CreationMode.TI_MODEL_CHANGE
        binding.panelMultiUpload.isVisible = creationMode == CreationMode.TI_MULTI_FUSION
        binding.panelFirstLastUpload.isVisible = creationMode == CreationMode.FIRST_LAST_FRAME

        // Reloads the preview for the panel just shown, since paths may have been picked while
        // another mode was active.
        when (creationMode) {
            CreationMode.REFERENCE_IMAGE,
            CreationMode.TI_REFERENCE_IMAGE,
            CreationMode.TI_MODEL_CHANGE -> {
                if (referenceImagePath != null) {
                    binding.ivReferencePreview.isVisible = true
                    binding.llReferenceUploadHint.isGone = true
                    Glide.with(binding.ivReferencePreview).load(referenceImagePath).centerCrop().into(binding.ivReferencePreview)
                } else {
                    binding.ivReferencePreview.isGone = true
                    binding.llReferenceUploadHint.isVisible = true
                    Glide.with(binding.ivReferencePreview).clear(binding.ivReferencePreview)
                }
            }
            CreationMode.TI_MULTI_FUSION -> refreshMultiThumbnails()
            CreationMode.FIRST_LAST_FRAME -> refreshFirstLastFrames()
            else -> {}
        }

        // Only image modes (type 3 and up) switch the screen's task type; for example moving from
        // TI_RAW to TI_REFERENCE_IMAGE changes it from 3 to 4 and refetches price, categories and
        // templates with that mode's category. Video modes never change it, so switching between
        // them triggers no reload.
        if (creationMode.type >= CreationMode.TI_RAW.type && taskTypeCounter.get() != creationMode.type) {
            taskTypeCounter.set(creationMode.type)
            loadResources(creationMode.category)
        }
    }

    /**
     * The inflated row layout is expected to have a TextView as its root, because the root view is
     * cast directly.
     */
    class TemplateNameViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val labelView = root as TextView
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    class TemplateCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cardLayout = itemView.findViewById<LinearLayout>(R.id.card)
        private val thumbView = itemView.findViewById<ImageView>(R.id.iv_thumb)
        private val placeholderView = itemView.findViewById<TextView>(R.id.tv_placeholder)
        private val labelView = itemView.findViewById<TextView>(R.id.tv_label)

        /**
         * With a thumbnail URL the image is loaded; otherwise any earlier load is cleared, since
         * recycled holders may still show another item's image, and the label is also shown as
         * placeholder text.
         */
        fun bind(item: TextVideoTemplateEffect, selected: Boolean) {
            cardLayout.isSelected = selected
            labelView.text = item.label
            if (!item.thumbnailUrl.isNullOrBlank()) {
                placeholderView.isGone = true
                thumbView.isVisible = true
                Glide.with(thumbView).load(item.thumbnailUrl).centerCrop().into(thumbView)
            } else {
                Glide.with(thumbView).clear(thumbView)
                thumbView.isGone = true
                placeholderView.isVisible = true
                placeholderView.text = item.label
            }
        }
    }

    /**
     * Matches the tapped template against templateEffects: the placeholder matches the placeholder
     * entry, and any other template matches by id. If nothing matches, index -1 is clamped to 0,
     * which selects "no template". The template's prompt replaces the user's text and the cursor
     * moves to its end.
     */
    private fun applyTemplate(template: TextVideoTemplateEffect) {
        val index = templateEffects.indexOfFirst { if (template.isNone()) it.isNone() else it.id == template.id }
        selectedTemplateIndex = index.coerceAtLeast(0)
        templateAdapter.notifyDataSetChanged()
        binding.etPrompt.setText(template.userPrompt)
        binding.etPrompt.setSelection(binding.etPrompt.text?.length ?: 0)
    }

    /**
     * Trims templateEffects down to the placeholder, then appends one entry per server template,
     * or the built-in defaults when the server returns none. Category names are derived from the
     * templates only if the category request left categoryNames empty, keeping the distinct
     * non-blank names in first-seen order.
     */
    private fun setTemplateList(heads: List<ResponseTextVideoTemplate>) {
        while (templateEffects.size > 1) templateEffects.removeAt(templateEffects.size - 1)
        if (heads.isNotEmpty()) {
            heads.forEach { head ->
                templateEffects.add(
                    TextVideoTemplateEffect(
                        id = head.id.toString(),
                        label = head.templateName,
                        category = TextVideoTemplateCategory.GENERAL,
                        thumbnailUrl = head.coverImage,
                        previewVideoUrl = head.coverVideo?.takeIf { it.isNotBlank() },
                        serverCategoryName = head.categoryName?.takeIf { it.isNotBlank() },
                        userPrompt = head.userPrompt
                    )
                )
            }
            if (categoryNames.isEmpty()) {
                categoryNames = heads.mapNotNull { it.categoryName?.takeIf { n -> n.isNotBlank() } }.distinct()
            }
        } else {
            templateEffects.addAll(createDefaultTemplates())
        }
    }

    /**
     * Task types 1 and 2 offer two video ratios; every other type offers six image ratios.
     */
    private fun getRatioOptions(): List<String> = if (taskTypeCounter.get() == 1 || taskTypeCounter.get() == 2) listOf("9:16", "16:9") else listOf("9:16", "16:9", "1:1", "3:4", "4:3", "21:9")

    /**
     * Used only when the server returns no templates; some entries carry a server category name so
     * the picker's category tabs still match them.
     */
    private fun createDefaultTemplates(): List<TextVideoTemplateEffect> = listOf(
        TextVideoTemplateEffect(id = "tt_1", label = "爆款口播", category = TextVideoTemplateCategory.SALES, thumbnailUrl = null, previewVideoUrl = "https://download.blender.org/peach/bigbuckbunny_movies/BigBuckBunny_320x180.mp4", serverCategoryName = "带货"),
        TextVideoTemplateEffect(id = "tt_2", label = "穿搭拆解", category = TextVideoTemplateCategory.SALES, thumbnailUrl = null, previewVideoUrl = "https://download.blender.org/peach/bigbuckbunny_movies/BigBuckBunny_320x180.mp4", serverCategoryName = "带货"),
        TextVideoTemplateEffect(id = "tt_3", label = "风景大片", category = TextVideoTemplateCategory.GENERAL, thumbnailUrl = null, previewVideoUrl = "https://download.blender.org/peach/bigbuckbunny_movies/BigBuckBunny_320x180.mp4"),
        TextVideoTemplateEffect(id = "tt_4", label = "产品展示", category = TextVideoTemplateCategory.SALES, thumbnailUrl = null, previewVideoUrl = "https://download.blender.org/peach/bigbuckbunny_movies/BigBuckBunny_320x180.mp4", serverCategoryName = "带货"),
        TextVideoTemplateEffect(id = "tt_5", label = "好物推荐", category = TextVideoTemplateCategory.SALES, thumbnailUrl = null, previewVideoUrl = "https://download.blender.org/peach/bigbuckbunny_movies/BigBuckBunny_320x180.mp4", serverCategoryName = "带货"),
        TextVideoTemplateEffect(id = "tt_6", label = "街拍风", category = TextVideoTemplateCategory.GENERAL, thumbnailUrl = null, previewVideoUrl = "https://download.blender.org/peach/bigbuckbunny_movies/BigBuckBunny_320x180.mp4"),
        TextVideoTemplateEffect(id = "tt_7", label = "教程讲解", category = TextVideoTemplateCategory.GENERAL, thumbnailUrl = null, previewVideoUrl = "https://download.blender.org/peach/bigbuckbunny_movies/BigBuckBunny_320x180.mp4"),
        TextVideoTemplateEffect(id = "tt_8", label = "氛围感", category = TextVideoTemplateCategory.GENERAL, thumbnailUrl = null, previewVideoUrl = "https://download.blender.org/peach/bigbuckbunny_movies/BigBuckBunny_320x180.mp4")
    )

    /**
     * A screen type of 3 shows every visible mode of type 3 or higher: TI_RAW, TI_REFERENCE_IMAGE
     * and TI_MULTI_FUSION. Any other type shows the visible modes with exactly that type, for
     * example type 2 gives REFERENCE_IMAGE and FIRST_LAST_FRAME. A type with no matching mode,
     * such as 0, falls back to TEXT_ONLY, so the list is never empty.
     */
    private fun getVisibleModes(): List<CreationMode> {
        val config = taskTypeCounter.get()
        return CreationMode.values().filter {
            it.visible && (if (config == 3) it.type >= config else it.type == config)
        }.ifEmpty { listOf(CreationMode.TEXT_ONLY) }
    }

    /**
     * Category tab names for the picker; loadResources fills it from the server, and
     * setTemplateList derives it only when it is still empty.
     */
    private var categoryNames: List<String> = emptyList()

    // ── Template picker ──────────────────────────────────────────────────────
    private fun openTemplatePicker() {
        // Builds a bottom sheet with category tabs over a 4-column grid of all templates except
        // the placeholder. The grid and the tab handlers share the selectedTab array, so a tab tap
        // refilters the grid, and tapping a card opens the preview dialog, whose "use" button
        // dismisses this sheet.
        val dlg = BottomSheetDialog(this, com.calvirix.common.R.style.MSDialogStyle_bottomSheet)
        pickerDialog = dlg
        val pickBinding = MainDlgTextVideoTemplatePickBinding.inflate(layoutInflater)
        dlg.setContentView(pickBinding.root)

        val allTemplates = templateEffects.filter { !it.isNone() }
        // Tab indexes are one ahead of categoryNames because "all" comes first, which is why
        // filterTemplatesByCategory subtracts one.
        val tabs = listOf("全部") + categoryNames

        val selectedTab = intArrayOf(0)
        // The selected id is taken once, when the sheet opens, so the highlighted card does not
        // change while the sheet stays open.
        val gridAdapter = TemplateGridAdapter(selectedTab, allTemplates, this, templateEffects.getOrNull(selectedTemplateIndex)?.id, dlg)
        pickBinding.rvGrid.layoutManager = GridLayoutManager(this, 4)
        pickBinding.rvGrid.adapter = gridAdapter

        pickBinding.tabContainer.removeAllViews()
        val tabViews = mutableListOf<TextView>()
        val primaryColor = ContextCompat.getColor(this, R.color.main_primary_blue)
        val secondaryColor = ContextCompat.getColor(this, R.color.main_text_grey)

        // Each tap stores its index, restyles all tabs and replaces the grid's list; tabViews is
        // filled as the tabs are created, so the click handlers see the complete list.
        tabs.forEachIndexed { idx, label ->
            TextView(this@AITextToVideoActivity).apply {
                text = label
                textSize = 15f
                setPadding(dpToPx(4), dpToPx(8), dpToPx(4), dpToPx(8))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { if (idx > 0) marginStart = dpToPx(24) }
                onClickNoAnim {
                    selectedTab[0] = idx
                    updateTabColors(tabViews, selectedTab, primaryColor, secondaryColor)
                    gridAdapter.filtered = filterTemplatesByCategory(selectedTab, allTemplates, this@AITextToVideoActivity)
                    gridAdapter.notifyDataSetChanged()
                }
            }.also { tabViews.add(it); pickBinding.tabContainer.addView(it) }
        }
        updateTabColors(tabViews, selectedTab, primaryColor, secondaryColor)

        pickBinding.btnClose.onClickNoAnim { dlg.dismiss() }
        // Clearing the field on every dismissal keeps pickerDialog from holding a closed sheet.
        dlg.setOnDismissListener { pickerDialog = null }
        dlg.show()
    }

    /**
     * The highlighted card is the one whose id matches the id captured when the sheet opened; the
     * placeholder was filtered out, so a null id highlights nothing.
     */
    private inner class TemplateGridAdapter(
        private val selectedTab: IntArray,
        private val allTemplates: List<TextVideoTemplateEffect>,
        private val activity: AITextToVideoActivity,
        private val selectedId: String?,
        private val dialog: BottomSheetDialog
    ) : RecyclerView.Adapter<TemplateCardViewHolder>() {
        /**
         * Starts with the current tab, which is "all" when the sheet opens, and is replaced by the
         * tab click handlers before they call notifyDataSetChanged.
         */
        var filtered: List<TextVideoTemplateEffect> = filterTemplatesByCategory(selectedTab, allTemplates, activity)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateCardViewHolder =
            TemplateCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_item_text_video_template_grid, parent, false))

        override fun getItemCount(): Int = filtered.size

        override fun onBindViewHolder(holder: TemplateCardViewHolder, position: Int) {
            val item = filtered[position]
            holder.bind(item, item.id == selectedId)
            // Passes the sheet along so that applying from the preview closes it too.
            holder.itemView.onClickNoAnim { activity.showTemplatePreviewDialog(item, dialog) }
        }
    }

    /**
     * Both frame slots use the same single-image picker; the result is stored only if it passes
     * isValidImageFile, and previews refresh only while first/last-frame mode is showing,
     * otherwise refreshModeUi draws them later.
     */
    private fun pickFirstLastFrame(isFirst: Boolean) {
        lifecycleScope.launch {
            toActivityWaitResult(SelectMediaActivity::class.java, extras = bundleOf("mimeType" to 1, "selectMax" to 1)).apply {
                if (resultCode == Activity.RESULT_OK) data?.getStringExtra("mediaPath")?.let { path ->
                    if (!isValidImageFile(path)) return@let
                    if (isFirst) firstFramePath = path else lastFramePath = path
                    if (creationMode == CreationMode.FIRST_LAST_FRAME) refreshFirstLastFrames()
                }
            }
        }
    }

    /**
     * Unlike the frame picker, this updates the preview directly in every mode, since the
     * reference panel is the only place it is shown.
     */
    private fun pickReferenceImage() {
        lifecycleScope.launch {
            toActivityWaitResult(SelectMediaActivity::class.java, extras = bundleOf("mimeType" to 1, "selectMax" to 1)).apply {
                if (resultCode == Activity.RESULT_OK) data?.getStringExtra("mediaPath")?.let { path ->
                    if (!isValidImageFile(path)) return@let
                    referenceImagePath = path
                    binding.ivReferencePreview.isVisible = true
                    binding.llReferenceUploadHint.isGone = true
                    Glide.with(binding.ivReferencePreview).load(path).centerCrop().into(binding.ivReferencePreview)
                }
            }
        }
    }

    /**
     * Asks the picker for no more than the free slots; for example with one image held, selectMax
     * is 3. Each returned path is checked again against the limit of four and isValidImageFile
     * before it is added, and the thumbnails are rebuilt afterwards.
     */
    private fun pickMultipleImages() {
        val remaining = 4 - multiImagePaths.size
        if (remaining <= 0) { ToastUtils.showShort("最多只能上传4张图片"); return }
        lifecycleScope.launch {
            toActivityWaitResult(SelectMediaActivity::class.java, extras = bundleOf("mimeType" to 1, "selectMax" to remaining)).apply {
                if (resultCode == Activity.RESULT_OK) {
                    // Accepts either a list of paths or a single path from the picker; a result
                    // with neither ends the coroutine without changes.
                    val paths = data?.getStringArrayListExtra("mediaPaths")
                        ?: data?.getStringExtra("mediaPath")?.let { listOf(it) }
                        ?: return@launch
                    paths.forEach { path -> if (multiImagePaths.size < 4 && isValidImageFile(path)) multiImagePaths.add(path) }
                    refreshMultiThumbnails()
                }
            }
        }
    }

    /**
     * Truncates toward zero; for example 36dp at density 2.75 gives 99px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /**
     * Fetches, in order, the price, the category list and the template list for the current task
     * type, optionally filtered by a template category. It rebuilds templateEffects and keeps the
     * applied template selected by id. The task type is read at fetch time, so after refreshModeUi
     * changes it the new type is used.
     */
    private fun loadResources(templateCategory: String? = null) {
        imageTransVideoInterface {
            // 1. 拉取价格
            val price = getAiTaskPrice().data
            // Type 2 (image-to-video) prefers the image-to-video price, every other type the
            // text-to-video price; each falls back to the other price, then to 2500.
            coinPrice = if (taskTypeCounter.get() == 2) {
                price?.imgToVideoPrice ?: price?.textToVideoPrice ?: 2500
            } else {
                price?.textToVideoPrice ?: price?.imgToVideoPrice ?: 2500
            }
            updatePriceHint()
            // 2. 拉取筛选分类列表
            val categories = getTextVideoTemplateCategoryList(taskTypeCounter.get()).data
            // A null category response clears the names, which lets setTemplateList derive them
            // from the fetched templates.
            this@AITextToVideoActivity.categoryNames = categories ?: emptyList()

            // 3. 拉取模板列表
            val templates = getTextVideoTemplateList(taskTypeCounter.get(), templateCategory)?.data?.list ?: emptyList()
            // Captured before setTemplateList replaces the list, so the selection can be found
            // again by id rather than by position.
            val prevTemplateId = templateEffects.getOrNull(selectedTemplateIndex)?.id

            setTemplateList(templates)
            // If the previous template is no longer in the new list, indexOfFirst gives -1, which
            // is clamped to 0, the placeholder; a previous placeholder selection (null id) also
            // resets to 0.
            selectedTemplateIndex = if (prevTemplateId != null) {
                templateEffects.indexOfFirst { it.id == prevTemplateId }.coerceAtLeast(0)
            } else 0
            templateAdapter.notifyDataSetChanged()
        }
    }
}
