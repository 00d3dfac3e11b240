/*
 * Shows a list of sub types as pictures and opens the write input screen for the tapped one. The
 * adapter copies subs when the view is built, so setList must run before initView for its items to
 * appear. Each row loads picUrl with Glide, or a bundled loading drawable when the URL is null or
 * empty.
 */
package com.pribevia.haoying.main.ui.fragment

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.Sub
import com.pribevia.haoying.main.databinding.MainFragmentAiWriteTypeListBinding
import com.pribevia.haoying.main.databinding.MainItemAiWriteTypeBinding
import com.pribevia.haoying.main.ui.activity.AIWriteInputActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.ui.BaseFragment

class AIWriteTypeListFragment : BaseFragment<MainFragmentAiWriteTypeListBinding>() {
    private var subs = ArrayList<Sub>()
    override fun getLayoutId() = R.layout.main_fragment_ai_write_type_list

    override fun initData() {}

    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // ArrayList(subs) takes a snapshot, so later replacements of subs do not reach this
        // adapter.
        binding.rv.adapter = object : BaseQuickAdapter<Sub, BaseDataBindingHolder<MainItemAiWriteTypeBinding>>(
            R.layout.main_item_ai_write_type,
            ArrayList(subs)
        ) {
            init {
                // The tapped item is turned into start extras for the input screen by
                // getStartExtras.
                setOnItemClickListener { _, _, position ->
                    toActivity(
                        AIWriteInputActivity::class.java,
                        AIWriteInputActivity.getStartExtras(getItem(position))
                    )
                }
            }

            override fun convert(
                holder: BaseDataBindingHolder<MainItemAiWriteTypeBinding>,
                item: Sub
            ) {
                holder.dataBinding?.let {
                    if (item.picUrl.isNullOrEmpty()) {
                        Glide.with(this@AIWriteTypeListFragment).load(R.drawable.main_ai_task_loading2)
                            .into(it.ivPic)
                    } else {
                        Glide.with(this@AIWriteTypeListFragment).load(item.picUrl).into(it.ivPic)
                    }
                }
            }
        }

    }

    /**
     * Only swaps the reference; no adapter is notified, so this has an effect only before the
     * adapter is created.
     */
    fun setList(subList: ArrayList<Sub>) {
        this.subs = subList
    }

}
