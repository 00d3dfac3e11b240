/*
 * Shows a paged list of AI picture templates for one tag and hands the chosen template to
 * confirmCallback. initAdapter builds the adapter, wires it to the refresh and state views, and
 * routes clicks. A template that needs VIP sends a non-VIP user to the account provider's VIP page
 * instead of the callback. setTag stores the tag in arguments so initData can read it back after
 * recreation. initData then copies the tag into the view model before attaching the adapter to the
 * model's data owner, so initAdapter must already have run from initView.
 */
package com.pribevia.haoying.main.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.databinding.MainFragmentAiPicTemplateListBinding
import com.pribevia.haoying.main.databinding.MainItemAiPicTemplateBinding
import com.pribevia.haoying.main.vm.AIPicModel
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter2
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.ui.BaseFragment
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor. A
 * fragment recreated that way gets the no-op callback.
 */
class AIPicTemplateListFragment(val confirmCallback: (AiTaskDetail) -> Unit = {}) : BaseFragment<MainFragmentAiPicTemplateListBinding>() {

    private val viewModel by viewModels<AIPicModel>()

    private lateinit var pageAdapter: PagingDataBindingAdapter2<AiTaskDetail, MainItemAiPicTemplateBinding>

    private fun initAdapter() {
        pageAdapter = object :
            PagingDataBindingAdapter2<AiTaskDetail, MainItemAiPicTemplateBinding>(this, R.layout.main_item_ai_pic_template, diffItems { it.id }) {
            override fun onBind(holder: BindingViewHolder<out MainItemAiPicTemplateBinding>, position: Int, item: AiTaskDetail?) {
                val binding = holder.binding
                val layoutParams = binding.llItem.layoutParams
                // Each item is sized to a quarter of the screen width; on a 1080 px wide screen
                // that is 270 px.
                layoutParams.width = ScreenUtils.getScreenWidth() / 4
                binding.setLifecycleOwner(this@AIPicTemplateListFragment)
                // A null item loads a null URL. A failed or missing image falls back to the common
                // logo, cropped to fill.
                Glide.with(this@AIPicTemplateListFragment).load(item?.picUrl).apply(RequestOptions().centerCrop().error(com.calvirix.common.R.mipmap.common_logo)).into(binding.ivPic)
                // INVISIBLE rather than GONE keeps the badge's space, so the layout is the same
                // with or without it.
                binding.ivVip.visibility = if (item?.vipStatus == 1) View.VISIBLE else View.INVISIBLE
                binding.tvName.text = item?.templateName
            }
        }
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        pageAdapter.setOnItemClickListener { _, _, item ->
            item ?: return@setOnItemClickListener
            // Both conditions must hold to block a user. A VIP user, or a template that doesn't
            // need VIP, goes straight to the callback.
            if (item.isNeedVip && !UserKVOwner.isVip) {
                //成为VIP
                Stats.create(ModuleStats::class.java).openVip("提交任务时会员提示框", "壁纸")
                ToastUtils.showShort("当前模板需要VIP")
                val bundle = Bundle().apply { putString("module", "壁纸") }
                // Look up the registered AccountProvider, creating and initialising it on first use
                val provider: AccountProvider? = synchronized(ProviderManager) {
                    var found = ProviderManager.providers[AccountProvider::class.java] as? AccountProvider
                    if (found == null) {
                        val implClass = ProviderManager.providerClassMap[AccountProvider::class.java]
                        if (implClass != null) {
                            found = try {
                                val instance = implClass.newInstance() as AccountProvider
                                // The instance is registered only after init succeeds. If init
                                // throws, this lookup yields null and later lookups try again.
                                instance.init(ProviderManager.getSafeApplication().applicationContext)
                                ProviderManager.providers[AccountProvider::class.java] = instance
                                instance
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                                null
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                                null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    found
                }
                // This throws when no implementation class is mapped, or when creating or
                // initialising it failed. The click then ends in an exception instead of opening
                // the VIP page.
                if (provider == null) {
                    throw NullPointerException("not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider")
                }
                provider.toVipPage(bundle)
            } else {
                confirmCallback.invoke(item)
            }
        }
        binding.rv.adapter = pageAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_ai_pic_template_list
    }

    override fun initView() {
        Log.i("CaseListFragment", "initView")
        initAdapter()
        // When isDataInitiated is already set, the new view's lifecycle owner is attached here, so
        // a recreated view gets the model's data again.
        if (isDataInitiated) {
            pageAdapter.attachDataOwner(viewLifecycleOwner,viewModel.getTemplateDataOwner())
        }
    }

    private var tag: Int = 0

    fun setTag(tag: Int) {
        this.tag = tag
        (arguments ?: Bundle().also { arguments = it }).putInt("pic_template_tag", tag)
    }

    override fun initData() {
        // Falls back to the field when arguments or the key are missing.
        tag = arguments?.getInt("pic_template_tag", tag) ?: tag
        // viewModel.tag is set before getTemplateDataOwner is called, so the owner is fetched with
        // this fragment's tag.
        viewModel.tag = this.tag
        pageAdapter.attachDataOwner(viewLifecycleOwner,viewModel.getTemplateDataOwner())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("CaseListFragment", "onDestroyView")
    }
}
