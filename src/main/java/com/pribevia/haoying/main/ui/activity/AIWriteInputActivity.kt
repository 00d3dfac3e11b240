/*
 * Screen where the user types a prompt for one writing function, sends it to AiWriteViewModel and
 * sees suggested questions and the chat history in two lists. The Sub passed in the extras sets
 * the title and the view model's curSubId, so it must be present when the activity starts. Both
 * adapters are built on lists the view model owns and are handed to bindList. LiveData observers
 * then drive the send button's enabled state, the visibility of the question panel and scrolling
 * to the newest message.
 */
package com.pribevia.haoying.main.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiWriteMessageBean
import com.pribevia.haoying.main.bean.AiWriteQuestion
import com.pribevia.haoying.main.bean.Sub
import com.pribevia.haoying.main.databinding.MainActivityAiWriteInputBinding
import com.pribevia.haoying.main.databinding.MainAiChatMessageItemBinding
import com.pribevia.haoying.main.databinding.MainAiChatQuestionItemBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.AiWriteViewModel
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calvirix.architecture.extens.bindList
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseActivity

class AIWriteInputActivity : BaseActivity<MainActivityAiWriteInputBinding>() {
    companion object {
        /**
         * Stores the Sub under the key "funType", which is the key the lazy funType property reads
         * back.
         */
        fun getStartExtras(funType: Sub) : Bundle = bundleOf("funType" to funType)
    }
    private val viewModel: AiWriteViewModel by viewModels()

    /**
     * Read from the intent on first use; the cast throws if the extra is missing or is not a Sub.
     */
    private val funType: Sub by lazy { intent.getSerializableExtra("funType") as Sub }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_ai_write_input
    }

    override fun initData() {
        viewModel.enableSend.value=true
        setQuestionList()
        setChatList()
    }

    override fun initView() {
        // Sets the id the view model works with for this screen's Sub.
        viewModel.curSubId=funType.id
        val titleBarInfo= TitleBarInfo(title = funType.name)
        binding.titlebar.setInfo(titleBarInfo)
        binding.titlebar.headerButtonLeft.onClick{finish()}
        binding.ivQuestionTip.onClick{binding.rlQuestion.visibility=View.VISIBLE}
        binding.ivQuestionClose.onClick{binding.rlQuestion.visibility=View.GONE}

        binding.llSend.onClick{
            val content=binding.etQuestion.text.toString()
            // Only an empty field is rejected; text made only of spaces still gets sent.
            if (content.isEmpty()){
                ToastUtils.showShort("请输入您的内容")
                return@onClick
            }
            // Clears the field before the call so the next prompt starts empty.
            binding.etQuestion.setText("")
            viewModel.sendMessage(content)
        }
        viewModel.enableSend.observe(this) {
            binding.llSend.isEnabled=it
        }
    }

    private fun setQuestionList(){
        viewModel.getQuestionList()
        binding.rvRequestList.adapter= object : BaseQuickAdapter<AiWriteQuestion, BaseDataBindingHolder<MainAiChatQuestionItemBinding>>(
            R.layout.main_ai_chat_question_item,
            viewModel.showQuestionList
        ) {

            override fun convert(holder: BaseDataBindingHolder<MainAiChatQuestionItemBinding>, item: AiWriteQuestion) {
                holder.dataBinding?.apply {
                    tvQuestion.text = item.content
                }
            }
        }.apply {
            bindList(this, viewModel.showQuestionList)
            // Tapping a suggestion only fills the input field; the user still has to press send.
            setOnItemClickListener { _, _, position ->
                binding.etQuestion.setText(data[position].content)
            }
        }
        // One flag drives both views: true shows the tip icon and the open panel, and false hides
        // both.
        viewModel.questionDefaultShow.observe(this){
            binding.ivQuestionTip.visibility=if (it) View.VISIBLE else View.GONE
            binding.rlQuestion.visibility=if (it) View.VISIBLE else View.GONE

        }
    }

    private fun setChatList(){
        viewModel.getChatList()
        binding.rvChatList.adapter= object : BaseQuickAdapter<AiWriteMessageBean, BaseDataBindingHolder<MainAiChatMessageItemBinding>>(
            R.layout.main_ai_chat_message_item,
            viewModel.allChatList
        ) {

            override fun convert(
                holder: BaseDataBindingHolder<MainAiChatMessageItemBinding>,
                item: AiWriteMessageBean,
            ) {
                holder.dataBinding?.apply {
                    message=item
                    // Messages of type 1 put the row in the selected state, which drawable
                    // selectors can style differently.
                    clItem.isSelected = item.type==1
                    tvCopy.onClick { copyToClipboard(item.content) }
                    tvReset.onClick {
                        // Resets the message by its id, then redraws only this row at its current
                        // adapter position.
                        viewModel.resetMessage(item.id)
                        notifyItemChanged(holder.adapterPosition)
                    }

                }
            }
        }.apply {
            bindList(this, viewModel.allChatList)
        }
        viewModel.historyMessageUpdate.observe(this){
            // The 100 ms delay gives the list time to lay out new rows before the scroll reads its
            // bottom edge.
            if (it) binding.svContent.postDelayed({ scrollChatToBottom() },100)
        }
    }

    private fun copyToClipboard(content: String){
        // If ActivityStack reports no top activity, nothing is copied and no message is shown.
        ActivityStack.topActivity?.let {
            ClipboardHelper(it).copyText(content, "已经复制到剪切板")
        }

    }

    private fun scrollChatToBottom(){
        // Scrolls the outer scroll view to the list's bottom coordinate so the newest message
        // comes into view.
        binding.svContent.smoothScrollTo(0, binding.rvChatList.bottom)

    }


}
