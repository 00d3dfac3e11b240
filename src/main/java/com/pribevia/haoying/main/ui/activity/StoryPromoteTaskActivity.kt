/*
 * Shows one book's promotion task, filled from a NovelDetailBean passed in the arguments: cover,
 * title, tags, introduction and chosen content. Its buttons copy the content to the clipboard or
 * request a promotion code and show it in a dialog. The NovelSpreadViewModel comes from the
 * application's ViewModelStore, not the activity's. So it is shared with any other screen using
 * that store and outlives this activity. initData closes the screen when the book argument is
 * missing.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.NovelDetailBean
import com.pribevia.haoying.main.databinding.MainActivityStoryPromoteTaskBinding
import com.pribevia.haoying.main.ui.dialog.PromoteCodeDialog
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.NovelSpreadViewModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.parcelableArg
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

class StoryPromoteTaskActivity : BaseActivity<MainActivityStoryPromoteTaskBinding>() {

    override fun getLayoutId() = R.layout.main_activity_story_promote_task

    // 使用 Application 作用域的 ViewModel
    private val viewModel: NovelSpreadViewModel by ViewModelLazy(
        NovelSpreadViewModel::class,
        { (application as ViewModelStoreOwner).viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
    )

    private val bookDetail: NovelDetailBean? by parcelableArg()

    override fun initData() {
        // Without a book there is nothing to show, copy or promote, so the screen shows a toast
        // and closes.
        if (bookDetail == null) {
            MyToast.showShort("缺少 bookDetail 参数")
            finish()
            return
        }
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel
        // 设置标题
        binding.titleBar.setInfo(TitleBarInfo("任务详情"))
        // 返回按钮
        binding.titleBar.headerButtonLeft.onClick {
            finish()
        }
        // 绑定书籍信息
        Glide.with(this).load(bookDetail!!.cover).error(com.calvirix.common.R.mipmap.common_logo).into(binding.ivCover)
        // 设置文本内容
        bookDetail?.let {
            binding.tvBookName.text = it.title
            binding.tvCategory.text = "标签： ${it.attributes}"
            binding.tvBookIntro.text = it.introduction
            binding.tvChoiceContent.text = it.content
        }
        // 配置点击交互逻辑
        binding.btnCopy.onClick {
            ClipboardHelper(this).copyText(bookDetail!!.content)
        }
        // 处理推广按钮点击事件  展示推广码弹窗
        binding.btnPromote.onClick {
            showPromoteCodeDialog()
        }
    }

    private fun showPromoteCodeDialog() {
        // The code is delivered through the callback, and a new PromoteCodeDialog is built and
        // shown for each press of the promote button.
        viewModel.generateCode(bookDetail!!.id) { promoteCode ->
            val promoteVerifyCodeDialog = PromoteCodeDialog(this, promoteCode)
            promoteVerifyCodeDialog.show()
        }
    }
}
