/*
 * Shows a paged, refreshable list of cases in which each cover keeps an aspect ratio taken from
 * the item's width and height strings, or from the loaded image when either string is "0". The tag
 * is kept both in a field and in the arguments bundle; initData reads it back, hands it to the
 * view model, and attaches the adapter to the view model's data owner. Because pageAdapter is
 * lateinit, initAdapter in initView must run before initData touches it. Tapping an item records a
 * stats event and opens the detail activity with the item passed as a parcelable.
 */
package com.pribevia.haoying.main.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.CaseListBean
import com.pribevia.haoying.main.databinding.MainFragmentCaseListBinding
import com.pribevia.haoying.main.databinding.MainItemCaseBinding
import com.pribevia.haoying.main.ui.activity.CaseDetailActivity
import com.pribevia.haoying.main.vm.HomeCaseListViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter2
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseFragment
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.HomeStats

class CaseListFragment : BaseFragment<MainFragmentCaseListBinding>() {

    /**
     * Scoped to this fragment's own viewModelStore, so each fragment instance, and so each tag,
     * keeps its own paging state across view recreation.
     */
    private val viewModelLazy = createViewModelLazy(HomeCaseListViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    private val caseViewModel by viewModelLazy

    private var tag = 0

    /**
     * The bundle copy, created if arguments is null, lets initData recover the tag after the
     * fragment is recreated, when the field would be back at 0.
     */
    fun setTag(tag: Int) {
        this.tag = tag
        (arguments ?: Bundle().also { arguments = it }).putInt("case_tag", tag)
    }

    override fun getLayoutId() = R.layout.main_fragment_case_list

    private lateinit var pageAdapter: PagingDataBindingAdapter2<CaseListBean, MainItemCaseBinding>

    /**
     * 初始化adpter
     */
    private fun initAdapter() {
        pageAdapter =
            object : PagingDataBindingAdapter2<CaseListBean, MainItemCaseBinding>(this, R.layout.main_item_case, diffItems { it.id ?: "" }) {
                override fun onBind(
                    holder: BindingViewHolder<out MainItemCaseBinding>,
                    position: Int,
                    item: CaseListBean?
                ) {
                    // Lets the item layout's bindings follow this fragment's lifecycle.
                    holder.binding.lifecycleOwner = this@CaseListFragment
                    holder.binding.item = item
                    val options = RequestOptions()
                        .error(R.drawable.main_home_tab_mine_2)
                    Glide.with(this@CaseListFragment)
                        .load(item?.pre_img_url)
                        .apply(options)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false leaves Glide to show the error drawable set
                                // above.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                if (resource != null) {
                                    // A "0" width or height means no usable size came with the
                                    // item, so the ratio comes from the image itself; a 600x900
                                    // drawable gives "600:900".
                                    if (item?.pre_img_w == "0" || item?.pre_img_h == "0") {
                                        // The params are assigned back so the layout picks up the
                                        // changed ratio.
                                        holder.binding.cvCover.layoutParams =
                                            (holder.binding.cvCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                                                dimensionRatio =
                                                    "${resource.intrinsicWidth}:${resource.intrinsicHeight}"
                                            }
                                    }
                                }
                                // False lets Glide go on to set the drawable into ivCover.
                                return false
                            }

                        })
                        .into(holder.binding.ivCover)
                    val params = holder.binding.cvCover.layoutParams as ConstraintLayout.LayoutParams
                    // This runs right after the load is started, so known sizes apply at once;
                    // width "720" and height "1280" give the ratio "720:1280".
                    if (item?.pre_img_w != "0" && item?.pre_img_h != "0") {
                        params.dimensionRatio = "${item?.pre_img_w}:${item?.pre_img_h}"
                        holder.binding.cvCover.layoutParams = params
                    }
                }
            }
        // Links the adapter to the refresh layout and the state layout.
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        pageAdapter.setOnItemClickListener { holder, position, item ->
            if (item != null) {
                // The event label is the fixed prefix followed by the item's id.
                Stats.create(HomeStats::class.java).caseVideoClick("视频id:" + item.id)
                val bundle = Bundle()
                bundle.putParcelable("caseItem", item)
                // CaseDetailActivity reads the item back under the "caseItem" key.
                toActivity(CaseDetailActivity::class.java, extras = bundle)
            }
        }
        binding.rv.adapter = pageAdapter
    }

    override fun initData() {
        // Prefers the value saved in arguments and falls back to the field when there are no
        // arguments.
        tag = arguments?.getInt("case_tag", tag) ?: tag
        caseViewModel.setTag(tag)
        pageAdapter.attachDataOwner(viewLifecycleOwner, caseViewModel.dataOwner)
    }

    override fun initView() {
        Log.i("CaseListFragment", "initView")
        initAdapter()
        //有缓存数据，没必要一定完全走initData()
        if (isDataInitiated) {
            // The view model outlives the view, so a rebuilt view only needs the new adapter
            // attached to the existing data owner under the new view lifecycle.
            pageAdapter.attachDataOwner(viewLifecycleOwner, caseViewModel.dataOwner)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("CaseListFragment", "onDestroyView")
    }

}
