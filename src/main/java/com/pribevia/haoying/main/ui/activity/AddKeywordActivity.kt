/*
 * Lets the user add one keyword for a platform passed in, either to an existing book or together
 * with article details typed or pasted from the clipboard. initData rejects a missing platform.
 * initView picks which article inputs are visible from the platform code and any book detail.
 * submitKeywords reads that visibility back to decide which inputs must be filled. The view model
 * sends the request and reports back through callbacks that close the screen.
 */
package com.pribevia.haoying.main.ui.activity

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.NovelDetailBean
import com.pribevia.haoying.main.bean.NovelPlatformInfoBean
import com.pribevia.haoying.main.databinding.MainActivityAddKeywordBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.MyGrantViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.parcelableArg
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

/**
 * 添加关键词页面
 *
 * 表单校验按顺序逐个进行，遇到第一个为空的输入框即提示并停止提交。
 *
 * 提交流程：
 * - 已有书籍信息（bookDetail.id > 0）→ viewModel.addKeyword(bookDetail.id, ...)
 * - 否则提交文章信息 → viewModel.addKeywordEnhanced(...)
 * - 文章信息提交成功后 setResult(RESULT_OK) 并关闭页面
 */
class AddKeywordActivity : BaseActivity<MainActivityAddKeywordBinding>() {
    override fun getLayoutId() = R.layout.main_activity_add_keyword

    private val viewModel: MyGrantViewModel by viewModels()

    /**
     * Both are nullable and only the platform is required; a book detail with id 0 is treated the
     * same as none.
     */
    private val platformInfo: NovelPlatformInfoBean? by parcelableArg()
    private val bookDetail: NovelDetailBean? by parcelableArg()

    override fun initData() {
        // Without a platform the page cannot build its title or submit a platform code, so it
        // closes at once.
        if (platformInfo == null) {
            MyToast.showShort("缺少 promote_info 参数")
            finish()
            return
        }
        Log.w(TAG, "initData platformInfo: $platformInfo -> $bookDetail")
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel

        binding.titleBar.setInfo(TitleBarInfo("添加关键词"))
        binding.titleBar.headerButtonLeft.onClick {
            finish()
        }

        // 设置标题显示
        binding.tvKeywordsTitle.text = "${platformInfo?.name}关键词"

        // 根据不同平台，展示不同的文章或短剧详情
        val currentPlatformSingleFields = if ("""
书旗-长篇 -> shuqi
悟空浏览器 -> wukong
番茄小说 -> fanqie
书旗-短篇 -> shuqiShort
今日头条 -> toutiaoNovel
番茄畅听 -> fqChangtingNovel
喜马-CPS有声书 -> ximaAudioCps
喜马-CPS电子书 -> ximaNovelCps
七猫 -> qimao
起点读书 -> qidian
QQ阅读 -> qq
知乎 -> zhihu
最右 -> zuiyou
百度 -> baidu
掌阅长篇 -> zhangyueNovel
追书神器 -> zhuishu
番茄畅听 -> fqChangtingAudio
番茄小说 -> fanqieAudio
番茄小说 -> hongguoMovie
番茄小说 -> wukongMovie
        """.trimIndent().split("\n").map { it.split(" -> ")[1] }.contains(platformInfo!!.code)
        ) {
            Log.w(TAG, "initView: qimao -> ${bookDetail?.id}")
            // The triple-quoted table is split into lines and only the text after " -> " on each
            // line is kept, so just the code column is compared with the platform code and the
            // names are ignored. A listed code shows the article inputs only when no book detail
            // or an id of 0 was passed; any unlisted code hides them.
            bookDetail == null || bookDetail?.id == 0L
        } else {
            false
        }

        listOf(
            binding.tvBookLink,
            binding.tvBookTitle,
            binding.tvBookAuthor,
            binding.tvBookId,
            binding.layoutBookLink,
            binding.layoutBookTitle,
            binding.layoutBookAuthor,
            binding.layoutBookId
        ).forEach {
            // This visibility is read back at submit time, so it also decides whether the article
            // inputs are validated.
            it.visibility = if (currentPlatformSingleFields) View.VISIBLE else View.GONE
        }

        // 如果有传入书籍详情（id > 0），显示书籍ID
        val hasBookDetail = (bookDetail?.id ?: 0L) > 0
        // Runs after the loop above, so for a listed platform with, say, id 42 the book ID row
        // becomes visible again while link, title and author stay hidden.
        if (hasBookDetail) {
            binding.tvBookId.text = "书籍ID"
            binding.tvBookId.visibility = View.VISIBLE
            binding.btnPasteBid.visibility = View.GONE
            binding.layoutBookId.visibility = View.VISIBLE
            // 预填书籍ID（不可编辑）
            binding.etArticleBid.setText(bookDetail?.id.toString())
            binding.etArticleBid.isEnabled = false
        }

        // 从剪贴板粘贴
        binding.btnPaste.onClick {
            pasteFromClipboard(binding.etArticleLink)
        }
        binding.btnPasteTitle.onClick {
            pasteFromClipboard(binding.etArticleTitle)
        }
        binding.btnPasteAuthor.onClick {
            pasteFromClipboard(binding.etArticleAuthor)
        }
        binding.btnPasteBid.onClick {
            pasteFromClipboard(binding.etArticleBid)
        }

        // 提交按钮
        binding.btnSubmit.onClick {
            submitKeywords()
        }
    }


    private fun pasteFromClipboard(target: EditText) {
        val text = ClipboardHelper(this).copiedText()
        // Blank clipboard text leaves the target input unchanged.
        if (text.isNotBlank()) {
            target.setText(text)
            MyToast.showShort("粘贴成功")
        } else {
            MyToast.showShort("剪贴板内容为空")
        }
    }

    private fun submitKeywords() {
        val keywordRaw = binding.etKeywords.text.toString().trim()
        // A missing book detail maps to 0, which sends the submit to the article branch.
        val pid = bookDetail?.id ?: 0L
        when {
            // 没有关键词
            keywordRaw.isEmpty() -> {
                binding.etKeywords.error = "请输入关键词"
            }

            // This path finishes without setting RESULT_OK, unlike the article path below.
            pid > 0 -> {
                // 已有书籍信息，直接提交
                viewModel
                    .addKeyword(pid, listOf(keywordRaw)) { finish() }
            }

            else -> {
                // 没有书籍信息，提交文章信息
                val link = binding.etArticleLink.text.toString().trim()
                val title = binding.etArticleTitle.text.toString().trim()
                val author = binding.etArticleAuthor.text.toString().trim()
                val bid = binding.etArticleBid.text.toString().trim()

                // When the inputs are hidden, the checks below are skipped and empty strings are
                // sent as they are.
                val fieldsShown = binding.layoutBookLink.visibility == View.VISIBLE

                // 没有文章
                if (fieldsShown && link.isEmpty()) {
                    binding.etArticleLink.error = "请输入文章链接"
                    return
                }
                if (fieldsShown && title.isEmpty()) {
                    binding.etArticleTitle.error = "请输入文章标题"
                    return
                }
                if (fieldsShown && author.isEmpty()) {
                    binding.etArticleAuthor.error = "请输入作者名称"
                    return
                }
                if (fieldsShown && bid.isEmpty()) {
                    binding.etArticleBid.error = "请输入小说ID"
                    return
                }

                viewModel.addKeywordEnhanced(
                    platformInfo!!.code,
                    listOf(keywordRaw),
                    link,
                    title,
                    author,
                    bid,
                    {
                        MyToast.showShort("添加关键词成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    },
                    {
                        // A null failure message falls back to the generic text.
                        MyToast.showShort(it ?: "添加关键词失败")
                    }
                )
            }
        }

    }

    companion object {
        const val TAG = "AddKeywordActivity"
    }
}
