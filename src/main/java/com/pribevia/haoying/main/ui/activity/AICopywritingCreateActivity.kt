/*
 * Takes a copywriting prompt, a word count and a style, submits them as a task, then polls that
 * task until it succeeds, fails or the polling rounds run out. initView fills the fields from an
 * optional JSON extra and wires up the paste, clear, style and submit controls. submit checks the
 * input, shows a loading dialog and runs the network calls on the IO dispatcher inside
 * aiCopywritingApi. On success it opens AICopywritingResultActivity with the output and the
 * inputs, then closes itself; in the other cases it hides the dialog and shows a message.
 * selectedStyle is shared by the prefill, the style picker and the request body.
 */
package com.pribevia.haoying.main.ui.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityAiCopywritingCreateBinding
import com.pribevia.haoying.main.net.aiCopywritingApi
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AICopywritingCreateActivity : BaseActivity<MainActivityAiCopywritingCreateBinding>() {

    companion object {
        /**
         * Key of a JSON string holding input, length, style and category; initView reads it, and
         * submit writes it again for the result page.
         */
        const val ARG_STR_EXTRA_INFO = "extraInfo"
        const val ARG_CATEGORY_NAME = "categoryName"
    }

    override fun getLayoutId(): Int = R.layout.main_activity_ai_copywriting_create

    private val styleOptions = arrayOf("通用", "活泼", "专业", "轻松", "严肃")
    /**
     * Starts at the first option; a prefilled style may be any non-blank string, not only one of
     * styleOptions.
     */
    var selectedStyle: String = "通用"

    override fun initView() {
        val parentCategoryName = getCategoryName()
        binding.titlebar.setInfo(TitleBarInfo(parentCategoryName.ifBlank { "AI文案" }))
        binding.titlebar.headerButtonLeft.onClick { finish() }

        // A missing extra makes Gson return null, and malformed JSON throws; both cases fall back
        // to an empty object, so no field is prefilled.
        val extra = runCatching {
            Gson().fromJson(intent.getStringExtra(ARG_STR_EXTRA_INFO), JsonObject::class.java) ?: JsonObject()
        }.getOrElse { JsonObject() }

        // Each key is applied only when it is present and not blank, so an empty value keeps the
        // field's default.
        extra.get("input")?.asString?.takeIf { it.isNotBlank() }?.let { binding.etPrompt.setText(it) }
        extra.get("length")?.asString?.takeIf { it.isNotBlank() }?.let { binding.etWordCount.setText(it) }
        extra.get("style")?.asString?.takeIf { it.isNotBlank() }?.let {
            selectedStyle = it
            binding.tvStyle.text = it
        }
        extra.get("category")?.asString?.takeIf { it.isNotBlank() }?.let {
            binding.titlebar.setInfo(TitleBarInfo(parentCategoryName.ifBlank { "AI文案" }))
        }

        binding.etPrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 800; for example, 12 characters show as
                // "12/800". Nothing here blocks longer text.
                binding.tvCharCount.text = "${s?.length ?: 0}/800"
            }
        })
        // The prefilled prompt was set before the watcher, so its count is shown here.
        binding.tvCharCount.text = "${binding.etPrompt.length()}/800"

        val clipboardHelper = ClipboardHelper(this)
        binding.tvPaste.onClick {
            val text = clipboardHelper.copiedText()
            if (text.isNotBlank()) {
                binding.etPrompt.setText(text)
                // Puts the caret at the end of the pasted text, capped at 800, so a 950-character
                // clip places it at 800.
                binding.etPrompt.setSelection(text.length.coerceAtMost(800))
            }
        }
        binding.tvClear.onClick { binding.etPrompt.setText("") }

        binding.rowStyle.onClick {
            AlertDialog.Builder(this)
                .setTitle("文案风格")
                .setItems(styleOptions) { _, which ->
                    selectedStyle = styleOptions[which]
                    binding.tvStyle.text = selectedStyle
                }
                .show()
        }

        binding.btnSubmit.onClick { submit() }
    }

    override fun initData() {
    }

    private fun submit() {
        // Trimmed, so input made only of spaces counts as empty and is rejected. The word count is
        // likewise only checked for being non-empty, not for being a number.
        val prompt = binding.etPrompt.text?.toString()?.trim().orEmpty()
        if (prompt.isEmpty()) {
            ToastUtils.showShort("请输入文案要求")
            return
        }
        val wordCount = binding.etWordCount.text?.toString()?.trim().orEmpty()
        if (wordCount.isEmpty()) {
            ToastUtils.showShort("请输入字数要求")
            return
        }

        setLoadingDialog(true)
        // Called from the IO coroutine, so it switches to the UI thread before it closes the
        // dialog and shows the toast.
        val onError: (String) -> Unit = { msg ->
            runOnUiThread {
                setLoadingDialog(false)
                ToastUtils.showLong(msg)
            }
        }

        // The coroutine is tied to the activity's lifecycle, so the polling stops if the activity
        // is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            aiCopywritingApi(onError = { onError("提交任务失败") }) {
                val body = JsonBody().apply {
                    putParam("style", selectedStyle)
                    putParam("input", prompt)
                    putParam("scene", "短视频")
                    putParam("length", wordCount)
                    putParam("category", getCategoryName())
                }

                val submitResponse = submitTask(body)
                // A missing data object or id becomes an empty string and is reported as a failed
                // submission.
                val taskId = submitResponse.data?.id ?: ""
                if (taskId.isEmpty()) {
                    onError("提交任务失败")
                    return@aiCopywritingApi
                }

                // Poll the task every 3 s; status 2 means done, 3 means failed
                val maxRetries = 10
                // Ten rounds three seconds apart, so the wait lasts at least about 30 seconds
                // before this gives up.
                repeat(maxRetries) {
                    delay(3000)
                    val detailResponse = getTaskDetail(taskId)
                    val data = detailResponse.data
                    // Null data or any status other than 2 or 3 simply moves on to the next round.
                    if (data != null) {
                        if (data.status == 2) {
                            val result = data.output
                            withContext(Dispatchers.Main) {
                                setLoadingDialog(false)
                                // The inputs and the category go along, so the result page
                                // titles itself by the category and "regenerate" starts from them.
                                val extraInfo = JsonObject().apply {
                                    addProperty("input", prompt)
                                    addProperty("length", wordCount)
                                    addProperty("style", selectedStyle)
                                    addProperty("category", getCategoryName())
                                }
                                toActivity(AICopywritingResultActivity::class.java, bundleOf(
                                    "taskId" to data.id,
                                    "result" to result,
                                    ARG_STR_EXTRA_INFO to extraInfo.toString()
                                ))
                                // Closing the form means that going back from the result page
                                // skips it.
                                finish()
                            }
                            return@aiCopywritingApi
                        }
                        if (data.status == 3) {
                            onError("任务处理失败，请重试")
                            return@aiCopywritingApi
                        }
                    }
                }
                // Reached only when none of the ten polls returned status 2 or 3; the user is sent
                // to look for the result in the works list.
                withContext(Dispatchers.Main) {
                    setLoadingDialog(false)
                    ToastUtils.showLong("已转为后台处理，请到【我的作品】-【AI文案】中查看")
                    finish()
                }
            }
        }
    }

    /**
     * Returns an empty string when the extra is absent; it feeds the title, the request body and
     * the result extra.
     */
    fun getCategoryName(): String {
        return intent.getStringExtra(ARG_CATEGORY_NAME).orEmpty()
    }
}
