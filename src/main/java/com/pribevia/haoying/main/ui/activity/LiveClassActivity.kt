/*
 * Shows a paged list of live rooms in a RecyclerView, fed by LiveRoomViewModel's data owner, with
 * two buttons that pass fixed id strings to TikTokUtils. initView wires up the view model's base
 * events, the status bar, the buttons and the adapter. initData then attaches the adapter to
 * viewModel.dataOwner, so the adapter must exist before initData runs. Each row binds one
 * LiveRoomBean and opens its link through TikTokUtils.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Color
import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.LiveRoomBean
import com.pribevia.haoying.main.databinding.MainActivityLiveClassBinding
import com.pribevia.haoying.main.databinding.MainItemLiveRoomBinding
import com.pribevia.haoying.main.utils.TikTokUtils
import com.pribevia.haoying.main.vm.LiveRoomViewModel
import com.blankj.utilcode.util.BarUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter2
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseActivity

class LiveClassActivity : BaseActivity<MainActivityLiveClassBinding>() {

    private val viewModel: LiveRoomViewModel by viewModels()
    /**
     * Assigned only in initAdapter; reading it before that call throws
     * UninitializedPropertyAccessException, so initData depends on initView having run first.
     */
    private lateinit var pageAdapter: PagingDataBindingAdapter2<LiveRoomBean, MainItemLiveRoomBinding>

    override fun getLayoutId(): Int = R.layout.main_activity_live_class

    override fun initView() {
        attachBaseVMEvent(viewModel)
        // An alpha byte of 00 makes the status bar fully transparent.
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"))


        binding.btnToTikTok.onClick {
            TikTokUtils.toTikTokUser(this, "1234567890123456", supportFragmentManager)
        }
        binding.btnToTikTokLive.onClick {
            TikTokUtils.toTikTokLiveRoom(this, "1234567890123456789", supportFragmentManager)
        }
        initAdapter()
    }

    override fun onResume() {
        setLoadingDialog(false)
        super.onResume()
    }

    override fun initData() {
        pageAdapter.attachDataOwner(this, viewModel.dataOwner)
    }

    private fun initAdapter() {
        // Rows are matched by id, with a null id turned into an empty string, so two beans whose
        // ids are both null count as the same item.
        pageAdapter = object : PagingDataBindingAdapter2<LiveRoomBean, MainItemLiveRoomBinding>(this@LiveClassActivity, R.layout.main_item_live_room, diffItems { item: LiveRoomBean -> item.id.orEmpty() }) {
            // The item can be null; then bean is cleared and a click passes a null link.
            override fun onBind(holder: BindingViewHolder<out MainItemLiveRoomBinding>, position: Int, item: LiveRoomBean?) {
                holder.binding.apply {
                    this.lifecycleOwner = this@LiveClassActivity
                    bean = item
                    toLiveRoom.onClick {
                        TikTokUtils.toTikTokUser(this@LiveClassActivity, item?.link, supportFragmentManager)
                    }
                }
            }
        }
        pageAdapter.bindViews(binding.refresh)
        binding.rv.adapter = pageAdapter
    }
}
