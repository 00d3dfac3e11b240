/*
 * Lets the user pick one image, type a prompt and optionally choose one preset tag, then uploads
 * the image, submits a generation task and polls it. mediaPath is set by pickImage, selectedTag
 * comes from the launch intent or a tag click, and submit reads both. inflateTags fills tagViews,
 * and refreshTagStyles restyles every view in it whenever selectedTag changes. On success the
 * result screen opens. On failure a toast appears. If polling runs out, the task details are saved
 * and the screen closes with a background-processing notice.
 */
package com.pribevia.haoying.main.ui.activity

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityAiImageToImageBinding
import com.pribevia.haoying.main.net.aiImageToImageApi
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.ui.BaseActivity
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.transfer_file.UploadUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Ai图生图 页面
 */
class AiImageToImageActivity : BaseActivity<MainActivityAiImageToImageBinding>() {

    override fun getLayoutId(): Int = R.layout.main_activity_ai_image_to_image

    override fun initData() {
    }

    /**
     * Path returned by the media selector. It stays null until an image is picked, and submit
     * refuses to start while it is empty.
     */
    private var mediaPath: String? = null

    /** 预设标签；点击后被选中，仅同时存在一个；为空表示未选择 */
    private var selectedTag: String? = null

    /**
     * Holds one TextView per entry of tagLabels, in the same order. refreshTagStyles walks this
     * list.
     */
    private val tagViews = mutableListOf<TextView>()

    override fun initView() {
        binding.titlebar.info = TitleBarInfo("Ai图片生成图片")
        binding.titlebar.headerButtonLeft.onClick { finish() }

        // The preset is read before inflateTags, so the first styling pass already highlights it.
        // A preset that matches no label highlights nothing but is still submitted.
        selectedTag = readPresetTag()
        inflateTags()

        binding.btnLocalUpload.onClick { pickImage() }
        binding.llUploadHint.onClick { pickImage() }
        binding.ivPreview.onClick { pickImage() }

        binding.btnCreate.onClick { submit() }
    }

    /** 读取入口传入的预设标签名称，为空则视为无预设 */
    private fun readPresetTag(): String? =
        intent.getStringExtra(ARG_PRESET_TAG)?.trim()?.takeIf { it.isNotEmpty() }

    /** 动态填充预设标签（仅标签名称，点击单选） */
    private fun inflateTags() {
        val container = binding.llTags
        // Both the container and the list are cleared, so calling this again does not duplicate
        // tags or leave stale views in tagViews.
        container.removeAllViews()
        tagViews.clear()
        val gap = SizeUtils.dp2px(6f)
        val padV = SizeUtils.dp2px(8f)
        val padH = SizeUtils.dp2px(12f)
        tagLabels.forEach { label ->
            val tv = TextView(this).apply {
                text = label
                textSize = 13f
                gravity = Gravity.CENTER
                setPadding(padH, padV, padH, padV)
                onClick {
                    // A click only ever selects a tag. Clicking the already selected tag keeps it
                    // selected, so a tag cannot be deselected this way.
                    selectedTag = label
                    refreshTagStyles()
                }
            }
            tagViews.add(tv)
            container.addView(tv, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { marginEnd = gap })
        }
        refreshTagStyles()
    }

    /** 刷新各标签的选中样式（单选） */
    private fun refreshTagStyles() {
        tagViews.forEach { tv ->
            val label = tv.text.toString()
            // Selection is matched by the shown text, so the label strings double as tag
            // identities.
            val selected = label == selectedTag
            tv.background = GradientDrawable().apply {
                cornerRadius = SizeUtils.dp2px(8f).toFloat()
                setColor(if (selected) Color.parseColor("#E8F1FF") else Color.WHITE)
                setStroke(SizeUtils.dp2px(1f), Color.parseColor(if (selected) "#1E6BFF" else "#E5E9F2"))
            }
            tv.setTextColor(Color.parseColor(if (selected) "#1E6BFF" else "#333333"))
        }
    }

    /** 选择图片 */
    private fun pickImage() {
        val args = Bundle().apply {
            putInt("mimeType", 1)
            putInt("selectMax", 1)
        }
        lifecycleScope.launch {
            val result = toActivityWaitResult(SelectMediaActivity::class.java, extras = args)
            // A cancelled result or one without data leaves any earlier image in place. Only
            // RESULT_OK with a mediaPath replaces mediaPath and swaps the upload hint for the
            // preview.
            val data = result.data ?: return@launch
            if (result.resultCode == Activity.RESULT_OK) {
                val path = data.getStringExtra("mediaPath") ?: return@launch
                mediaPath = path
                binding.ivPreview.visibility = View.VISIBLE
                binding.llUploadHint.visibility = View.GONE
                Glide.with(binding.ivPreview).load(path).centerCrop().into(binding.ivPreview)
            }
        }
    }

    /** 创建 AI 图生图任务 */
    private fun submit() {
        val imagePath = mediaPath?.trim().orEmpty()
        // The image is checked before the prompt, so with both missing only the image toast
        // appears.
        if (imagePath.isEmpty()) { ToastUtils.showShort("请先上传图片"); return }
        val prompt = binding.etPrompt.text?.toString()?.trim().orEmpty()
        if (prompt.isEmpty()) { ToastUtils.showShort("请输入创作要求"); return }

        setLoadingDialog(true)
        // Every failure path hides the loading dialog and shows a long toast. runOnUiThread lets
        // it be called from inside the request block.
        val failed: (String) -> Unit = { msg -> runOnUiThread { setLoadingDialog(false); ToastUtils.showLong(msg) } }
        aiImageToImageApi(
            onError = { failed("提交任务失败") }
        ) {
            val uploadResult = UploadUtils.upload(imagePath)
            // A null upload result ends the block before any task is submitted.
            if (uploadResult == null) {
                failed("上传图片失败，请检查网络")
                return@aiImageToImageApi
            }
            val submit = submitTask(
                JsonBody().apply {
                    putParam("imageUrl", uploadResult.url)
                    putParam("params", JsonObject().apply {
                        addProperty("size", "2k")
                        addProperty("prompt", prompt)
                    }.toString())
                    // Sends an empty string when no tag is selected.
                    putParam("presetTag", selectedTag ?: "")
                }
            ).data
            if (submit == null) {
                failed("提交任务失败")
                return@aiImageToImageApi
            }
            // 轮询任务状态，最多 10 次，每次间隔 3 秒
            repeat(10) { _ ->
                delay(3000)
                // A null detail is skipped, and the loop simply waits for the next round.
                val detail = getTaskDetail(submit.id).data
                if (detail != null) {
                    // Status 4 ends polling as done, and any status above 10 ends it as failed.
                    // Every other status keeps polling. For example, statuses 1, 2, 4 succeed on
                    // the third round after about 9 seconds.
                    if (detail.status == 4) {
                        val url = detail.genUrl.orEmpty()
                        if (url.isEmpty()) {
                            failed("未获取到生成图地址")
                        } else {
                            // Navigation runs on the main dispatcher. finish removes this screen,
                            // so going back skips it.
                            withContext(Dispatchers.Main) {
                                setLoadingDialog(false)
                                toActivity(AiImageToImageResultActivity::class.java, bundleOf("resultUrl" to url))
                                finish()
                            }
                        }
                        return@aiImageToImageApi
                    }
                    if (detail.status > 10) {
                        failed("任务处理失败，请重试")
                        return@aiImageToImageApi
                    }
                }
            }
            // Reached only after all 10 rounds, about 30 seconds, pass without status 4 or above
            // 10. The task is stored under "AI2AI-" plus its id.
            CommonKVOwner.pushTaskConfig("AI2AI-" + submit.id, JsonObject().apply {
                addProperty("taskId", submit.id)
                addProperty("prompt", prompt)
                addProperty("presetTag", selectedTag ?: "")
            })
            withContext(Dispatchers.Main) {
                setLoadingDialog(false)
                ToastUtils.showLong("已转为后台处理，请到【我的作品】-【AI图生图】中查看进度")
                finish()
            }
        }
    }

    companion object {
        /** 入口传入的预设标签 */
        const val ARG_PRESET_TAG = "presetTag"

        /** 预设标签列表（仅标签名称随任务提交） */
        private val tagLabels = listOf("穿搭拆解", "更换商品", "更换背景", "图片精修", "图片超清", "带货闪图", "带货图文", "商品图创作")
    }
}
