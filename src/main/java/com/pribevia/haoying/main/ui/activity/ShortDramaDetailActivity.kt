/*
 * Shows one promotion platform, received as a parcelable argument, with its icon and name, and
 * lists the novel entries a view model loads for it. Without that argument the screen shows a
 * toast and closes before asking for any data. Otherwise the platform's code goes to getNovelList,
 * and the view model's novelList pushes each loaded page into the list adapter. Tapping an entry
 * opens the task detail screen, and the introduce button shows the platform's rule text in a
 * dialog.
 */
package com.pribevia.haoying.main.ui.activity

import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.NovelPlatformInfoBean
import com.pribevia.haoying.main.bean.NovelDetailBean
import com.pribevia.haoying.main.bean.PageListBean
import com.pribevia.haoying.main.databinding.MainActivityShortDramaDetailBinding
import com.pribevia.haoying.main.net.spreadApi
import com.pribevia.haoying.main.ui.adapter.ShortDramaAdapter
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.DialogUtils
import com.pribevia.haoying.main.vm.ShortDramaDetailViewModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.parcelableArg
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

class ShortDramaDetailActivity : BaseActivity<MainActivityShortDramaDetailBinding>() {

    override fun getLayoutId(): Int
        = R.layout.main_activity_short_drama_detail

    override fun initData() {
        if (platformInfo == null) {
            MyToast.showShort("缺少 promote_info 参数")
            finish()
            return
        }
        Log.w("ShortDramaDetailActivity", "initData platformInfo: $platformInfo")
        // The request runs inside spreadApi and does not return the list; results arrive later
        // through novelList.
        spreadApi {
            viewModel.getNovelList(
                platformInfo!!.code
            )
        }
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel
        binding.titleBar.setInfo(TitleBarInfo(platformInfo!!.name))
        binding.titleBar.headerButtonLeft.onClick {
            finish()
        }

        Glide.with(this)
            .load(platformInfo!!.image)
            .error(com.calvirix.common.R.mipmap.common_logo)
            .into(binding.ivAppIcon)

        binding.tvAppName.text = platformInfo!!.name

        // The observer is tied to this activity's lifecycle, so page updates stop reaching the
        // adapter once it is destroyed.
        viewModel.novelList.observe(this) { onNovelListChanged(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.btnSearch.onClick { search(binding.etSearch.text.toString()) }
        binding.btnIntroduce.onClick { showIntroduce() }
    }

    private fun search(key: String) {
        if (key.isNotEmpty()) {
        }
    }

    /**
     * The view model is scoped to this activity and outlives configuration changes.
     */
    private val viewModel: ShortDramaDetailViewModel by viewModels()

    private val adapter: ShortDramaAdapter by lazy {
        ShortDramaAdapter {
            // The tapped item is passed under the key "dramaDetail", so the next screen must read
            // it with that same key.
            toActivityAuthed(PromoteTaskDetailActivity::class.java, bundleOf("dramaDetail" to it))
        }
    }
    private val platformInfo: NovelPlatformInfoBean? by parcelableArg()


    private fun onNovelListChanged(bean: PageListBean<NovelDetailBean>?) {
        // A null page or a page with a null list leaves the items already shown unchanged.
        bean?.list?.apply {
            adapter.submitList(this)
        }
    }

    private fun showIntroduce() {
        // If platformInfo is missing, the rule is passed as null.
        DialogUtils.showIntroduceDialog(
            this,
            platformInfo?.rule
        )
    }

    companion object
}
