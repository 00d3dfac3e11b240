/*
 * Displays an AI copywriting result that arrives as JSON in the "result" extra, with its title,
 * content and golden sentence joined into one text view. The category comes from the JSON in the
 * "extraInfo" extra and labels the title bar. The copy button copies the shown text. The
 * regenerate button sends the same extraInfo and category back to AICopywritingCreateActivity and
 * closes this screen.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.core.os.bundleOf
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityAiCopywritingResultBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

class AICopywritingResultActivity : BaseActivity<MainActivityAiCopywritingResultBinding>() {
    /**
     * Parses extraInfo at most once. A parse failure or a null result gives an empty object, and a
     * missing "category" field gives "".
     */
    private val categoryNameLazy = lazy {
        runCatching {
            Gson().fromJson(intent.getStringExtra(ARG_STR_EXTRA_INFO), JsonObject::class.java) ?: JsonObject()
        }.getOrElse { JsonObject() }
            .get("category")?.asString ?: ""
    }

    override fun getLayoutId(): Int
        = R.layout.main_activity_ai_copywriting_result

    override fun initView() {
        binding.apply {
            // A category such as "旅游" gives "旅游-生成结果". A blank category falls back to the plain
            // "生成结果".
            titlebar.info = TitleBarInfo(categoryNameLazy.value.takeIf { it.isNotBlank() }?.let { "${it}-生成结果" } ?: "生成结果")
            titlebar.headerButtonLeft.onClick {
                finish()
            }
            // A blank extra is parsed as "{}", so no toast appears. Malformed JSON or a null
            // result gives an empty object and a toast, and every field below then falls back.
            val jsonObject = runCatching {
                Gson().fromJson(extraResult.ifBlank { "{}" }, JsonObject::class.java)
            }.getOrNull() ?: JsonObject().also {
                MyToast.showShort("结果数据异常")
            }
            // A missing or blank field shows "暂无内容", so the text view always has all three
            // labelled sections.
            val title = jsonObject.get("title")?.asString?.ifBlank { "暂无内容" } ?: "暂无内容"
            val content = jsonObject.get("content")?.asString?.ifBlank { "暂无内容" } ?: "暂无内容"
            val keyword = jsonObject.get("goldenSentence")?.asString?.ifBlank { "暂无内容" } ?: "暂无内容"
            tvResult.text = "标题：${title}\n\n内容：\n${content}\n\n金句：${keyword}"
            // 复制按钮点击事件
            btnCopy.onClick {
                // Copies the composed text, labels included, not only the raw content.
                ClipboardHelper(this@AICopywritingResultActivity).copyText(tvResult.text, "复制成功")
            }

            // AI重新生成按钮点击事件
            btnRegenerate.onClick {
                // Passes the unparsed extraInfo string so the create screen gets the original
                // request. It then finishes, so going back does not return to this stale result.
                toActivity(AICopywritingCreateActivity::class.java, bundleOf(
                    "extraInfo" to extraInfo,
                    "categoryName" to categoryNameLazy.value,
                ))
                finish()
            }
        }

    }

    override fun initData() {}

    private val extraInfo: String
        get() = intent.getStringExtra(ARG_STR_EXTRA_INFO) ?: ""

    private val extraResult: String
        get() = intent.getStringExtra(ARG_STR_RESULT) ?: ""

    companion object {
        const val ARG_STR_EXTRA_INFO = "extraInfo"

        const val ARG_STR_RESULT = "result"

        const val ARG_STR_TASK_ID = "taskId"
    }
}
