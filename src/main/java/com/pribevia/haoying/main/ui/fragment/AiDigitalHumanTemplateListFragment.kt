/*
 * Shows a paged grid of templates for one tag, where each cell displays a cover image and a name.
 * The tag is set through setTag before the fragment is shown. initData reads it back from the
 * arguments and hands it to the view model, whose data owner feeds the paging adapter. The adapter
 * is built in initView, so initView has to run before initData touches the lateinit pageAdapter.
 * Tapping a template sends a logged-out user to the login page, and otherwise opens the create
 * screen with the template.
 */
package com.pribevia.haoying.main.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiDigitalHumanTemplate
import com.pribevia.haoying.main.databinding.MainFragmentMakeTemplateListBinding
import com.pribevia.haoying.main.databinding.MainItemMakeTemplateBinding
import com.pribevia.haoying.main.ui.activity.AIDigitalHumanCreateActivity
import com.pribevia.haoying.main.vm.AiDigitalHumanTemplateViewModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter2
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.ui.BaseFragment

class AiDigitalHumanTemplateListFragment: BaseFragment<MainFragmentMakeTemplateListBinding>() {
    /**
     * Tag id passed to the view model to pick which templates load; it stays 0 unless setTag or
     * the arguments supply another value.
     */
    private var tag = 0

    /**
     * Also writes the tag into the arguments Bundle, creating one if absent, so the value comes
     * back after the fragment is recreated and the field resets to 0.
     */
    fun setTag(tag: Int) {
        this.tag = tag
        (arguments ?: Bundle().also { arguments = it }).putInt("digital_human_tag", tag)
    }

    private lateinit var pageAdapter: PagingDataBindingAdapter2<AiDigitalHumanTemplate,MainItemMakeTemplateBinding>
    private val viewModel by viewModels<AiDigitalHumanTemplateViewModel>()

    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)

    private fun initAdapter() {
        pageAdapter = object : PagingDataBindingAdapter2<AiDigitalHumanTemplate,MainItemMakeTemplateBinding>(
            this, R.layout.main_item_make_template,
            diffItems({
                // Items are told apart by id, so two templates with the same id count as the same
                // row when the list is diffed.
                it.id
            })
        ) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemMakeTemplateBinding>,
                position: Int,
                item: AiDigitalHumanTemplate?
            ) {
                // The item can be null, and then a null URL and a null title are passed through
                // instead of skipping the bind.
                holder.binding.apply {
                    lifecycleOwner = this@AiDigitalHumanTemplateListFragment
                    Glide.with(this@AiDigitalHumanTemplateListFragment)
                        .load(item?.previewUrl).centerCrop().into(ivCover)
                    tvTitle.text = item?.name
                }
            }
        }
        pageAdapter.bindViews(binding.refresh, binding.msLayout)

        pageAdapter.setOnItemClickListener { _, _, template ->
            val user = CommonKVOwner.userLoginInfo
            // With no stored login info, nothing opens and the user goes to the login page
            // instead.
            if (user == null) {
                accountProvider.toLoginPage(null)
                return@setOnItemClickListener
            }
            template?.let {
                toActivity(
                    AIDigitalHumanCreateActivity::class.java,
                    Bundle().apply {
                        // The whole template is passed as a Serializable under the name of
                        // AIDigitalHumanCreateActivity's argument.
                        putSerializable("aiDigitalHumanTemplate", it)
                    })
            }
        }

        binding.rv.adapter = pageAdapter
    }

    override fun getLayoutId(): Int
        = R.layout.main_fragment_make_template_list

    override fun initData() {
        // The saved argument wins, and the current field value is the fallback when there are no
        // arguments or no key.
        tag = arguments?.getInt("digital_human_tag", tag) ?: tag
        viewModel.setTag(tag)
        // Uses viewLifecycleOwner, so the adapter only receives data while this view exists.
        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.getDataOwner())
    }

    override fun initView(){
        Log.i("CaseListFragment", "initView")
        initAdapter()
        // The adapter was just rebuilt for a new view, so when the data is already initiated, it
        // is attached again here rather than waiting for initData.
        if(isDataInitiated) {
            pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.getDataOwner())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("CaseListFragment", "onDestroyView")
    }
}
