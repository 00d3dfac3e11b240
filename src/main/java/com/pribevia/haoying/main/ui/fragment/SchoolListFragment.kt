/*
 * Shows a paged, refreshable list of courses for one tag and opens CourseDetailActivity when a row
 * is tapped. The tag id comes from setTag, which is also copied into the arguments. On its first
 * initData call, the page passes the tag to its own HomeSchoolViewModel and only then builds the
 * paging adapter, so the adapter's data stream belongs to that tag. Each row binds the item to the
 * layout and loads its cover image with Glide.
 */
package com.pribevia.haoying.main.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.SchoolListBean
import com.pribevia.haoying.main.databinding.MainFragmentSchoolListBinding
import com.pribevia.haoying.main.databinding.MainItemClassBinding
import com.pribevia.haoying.main.ui.activity.CourseDetailActivity
import com.pribevia.haoying.main.vm.HomeSchoolViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseFragment
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.HomeStats

class SchoolListFragment : BaseFragment<MainFragmentSchoolListBinding>() {
    /**
     * Stays 0 unless setTag runs before initData, because it reaches the view model only once; it
     * is kept in the arguments, so a restored page has it too.
     */
    private var tagId = 0
    /**
     * Meant to be called before the fragment is added, as SchoolFragment does when it builds each
     * page.
     */
    fun setTag(id: Int) {
        tagId = id
        (arguments ?: Bundle().also { arguments = it }).putInt("tag", id)
    }

    private val viewModel: HomeSchoolViewModel by viewModels()

    /**
     * Built lazily on first use in initData, after viewModel.setTag, so getResultPageData is read
     * only once the tag is set; rows are matched by id for diffing.
     */
    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<SchoolListBean, MainItemClassBinding>(
            this, R.layout.main_item_class, diffItems { it.id }, viewModel.getResultPageData(),
        ) {
            // The item can be null, in which case the binding and the image load both get null.
            override fun onBind(holder: BindingViewHolder<out MainItemClassBinding>, position: Int, item: SchoolListBean?) {
                val itemBinding = holder.binding
                itemBinding.lifecycleOwner = this@SchoolListFragment
                itemBinding.item = item
                val options = RequestOptions()
                    .placeholder(R.drawable.main_make_logo)
                    .error(R.drawable.main_home_tab_mine_2)
                // The placeholder shows while the cover loads, and the error drawable shows if the
                // load fails.
                Glide.with(this@SchoolListFragment).load(item?.image1).apply(options).into(itemBinding.ivCover)
            }
        }
    }

    private var needsLoad = true

    override fun getLayoutId(): Int = R.layout.main_fragment_school_list

    override fun initData() {
        // Set up the list only on the first call
        if (needsLoad) {
            // The argument wins over the field, and the field's value is the fallback when no
            // arguments exist.
            tagId = arguments?.getInt("tag", tagId) ?: tagId
            viewModel.setTag(tagId)

            pageAdapter.bindViews(binding.refresh, binding.msLayout)

            pageAdapter.setOnItemClickListener { holder, position, data ->
                if (data != null) {
                    Stats.create(HomeStats::class.java)
                        .courseVideoClick( "视频id:" + data.id )

                    val bundle = Bundle()
                    bundle.putParcelable("schoolItem", data)
                    toActivity(CourseDetailActivity::class.java, bundle)

                }
            }

            binding.rv.adapter = pageAdapter
           // Cleared only after all wiring is done, so a later initData call skips rebinding the
           // adapter and listeners.
           needsLoad = false
        }
    }

    override fun initView() {
    }


}
