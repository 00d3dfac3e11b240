/*
 * Shows a paged list of cases in a grid or list whose items each show a rounded cover image, and
 * opens a detail screen when an item is tapped. The adapter binds each item and starts a Glide
 * load. The load first sizes the cover from the item's reported width and height, then resizes it
 * from the decoded image. The caller must call setTag before initView, because initView reads the
 * tag only once to set up the view model.
 */
package com.pribevia.haoying.main.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.CaseListBean
import com.pribevia.haoying.main.databinding.MainFragmentCaseListBinding
import com.pribevia.haoying.main.databinding.MainItemCaseBinding
import com.pribevia.haoying.main.ui.activity.CaseDetailActivity
import com.pribevia.haoying.main.vm.HomeCaseListViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter2
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseFragment

class CaseListFragmentForTest : BaseFragment<MainFragmentCaseListBinding>() {

    /**
     * Stays 0 unless setTag runs first, and later changes never reach the view model.
     */
    private var tag: Int = 0
    private val viewModel: HomeCaseListViewModel by viewModels()
    private lateinit var pageAdapter: PagingDataBindingAdapter2<CaseListBean, MainItemCaseBinding>

    override fun getLayoutId(): Int = R.layout.main_fragment_case_list

    override fun initData() {

    }

    fun setTag(tag: Int) {
        this.tag = tag
    }

    private fun initAdapter() {
        pageAdapter = object :
            PagingDataBindingAdapter2<CaseListBean, MainItemCaseBinding>(this, R.layout.main_item_case, diffItems { it.id!! }) {
            override fun onBind(holder: BindingViewHolder<out MainItemCaseBinding>, position: Int, item: CaseListBean?) {
                holder.binding.apply {
                    lifecycleOwner = this@CaseListFragmentForTest
                    this.item = item
                    // Glide is scoped to this fragment, so pending loads follow its lifecycle.
                    // Every cover gets 20-pixel rounded corners and falls back to the error
                    // drawable on failure.
                    Glide.with(this@CaseListFragmentForTest).load(item?.pre_img_url)
                        .apply(com.bumptech.glide.request.RequestOptions().transform(RoundedCorners(20)).error(R.drawable.main_home_tab_mine_2))
                        .listener(object: RequestListener<Drawable>{
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide still put the error drawable into the
                                // view.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The decoded image's own size decides the final ratio, so an 800
                                // by 600 image sets "800:600" whatever the item reported.
                                // Returning false leaves setting the drawable to Glide.
                                if (resource != null) {
                                    holder.binding.ivCover.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                        dimensionRatio =
                                            "${resource.intrinsicWidth}:${resource.intrinsicHeight}"
                                    }
                                }
                                return false
                            }

                        }).into(ivCover)
                    // This ratio, built from the item's reported size, is applied when the row is
                    // bound. It shapes the cover before the image arrives, and the listener
                    // overrides it when the image is ready.
                    val params = ivCover.layoutParams as ConstraintLayout.LayoutParams
                    // With a width of "750" and a height of "1000" the ratio becomes "750:1000".
                    // If either value is "0", the ratio is left unchanged.
                    if (item?.pre_img_w != "0" && item?.pre_img_h != "0") {
                        params.dimensionRatio = "${item?.pre_img_w}:${item?.pre_img_h}"
                        ivCover.layoutParams = params
                    }

                }
            }
        }
    }

    override fun initView() {
        // The adapter must exist before bindViews and the click listener touch the lateinit field.
        initAdapter()
        viewModel.setTag(tag)
        pageAdapter.bindViews(
            binding.refresh,
            binding.msLayout)

        pageAdapter.setOnItemClickListener { _, _, item ->
            toActivity(CaseDetailActivity::class.java, Bundle().apply {
                // The tapped item is passed as a Parcelable under "caseItem" for the detail
                // screen.
                putParcelable("caseItem", item)
            })
        }
        binding.rv.adapter = pageAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("CaseListFragment", "onDestroyView")
    }
}
