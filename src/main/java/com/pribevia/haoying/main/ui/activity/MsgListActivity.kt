/*
 * Shows a paged list of notification messages and opens the detail screen for the one tapped.
 * Pages flow from viewModel.resultPageData into a data-binding paging adapter keyed by message id.
 * Tapping an unread message first reports it read, flips its local flag and redraws that row, then
 * navigates.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.MsgBean
import com.pribevia.haoying.main.databinding.MainActivityMsgListBinding
import com.pribevia.haoying.main.databinding.MainItemMsgBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.MsgListViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseActivity

class MsgListActivity : BaseActivity<MainActivityMsgListBinding>() {
    private val viewModel by viewModels<MsgListViewModel>()
    /**
     * Created on first use, which happens in initData; only then does it read
     * viewModel.resultPageData.
     */
    private val pageAdapter by lazy {
        // Rows are matched by id, so two beans with the same id count as the same row when pages
        // are compared.
        object : PagingDataBindingAdapter<MsgBean, MainItemMsgBinding>(
            this,
            R.layout.main_item_msg,
            diffItems { it.id },
            viewModel.resultPageData,
        ) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemMsgBinding>,
                position: Int,
                item: MsgBean?
            ) {
                holder.binding.run {
                    lifecycleOwner = this@MsgListActivity
                    // A null item leaves the row's texts and dot as they were last bound.
                    item?.let {
                        tvTitle.text=it.title
                        tvContent.text=it.content
                        tvTime.text=it.create_time
                        // The unread dot shows only when is_read is exactly the string "0"; "1" or
                        // any other value hides it.
                        viewMsgUnread.isVisible=it.is_read=="0"
                    }
                }
            }

        }
    }

    override fun initData() {
        binding.titlebar.info=TitleBarInfo("系统通知")
        binding.titlebar.headerButtonLeft.onClick { finish() }
        pageAdapter.bindViews(binding.refresh,binding.msLayout)
        binding.rv.adapter=pageAdapter
        pageAdapter.setOnItemClickListener { holder, position, item ->
            item?.let {
                if(it.is_read=="0"){
                    viewModel.setMsgRead(it.id)
                    // Setting the flag on the bean before notifyItemChanged lets the rebind of
                    // this row hide the dot without waiting for a reload.
                    it.is_read="1"
                    pageAdapter.notifyItemChanged(position)
                }
                // Reached for read and unread messages alike; the bean is passed on through
                // getStartExtras.
                toActivity(MsgDetailActivity::class.java,MsgDetailActivity.getStartExtras(it))
            }
        }
    }

    override fun initView() {}

    override fun getLayoutId(): Int = R.layout.main_activity_msg_list
}
