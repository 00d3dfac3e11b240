/*
 * Shows a paged list of AI template cards on the home make page and turns a tapped card into
 * either a novel preview or a detail dialog offering "view parameters" or a one-click same-style
 * submission. The list's tag and novel flag are set through setTag and setIsNovel, which also
 * write them into the arguments bundle; initData reads them back and hands them to
 * HomeMakeViewModel, whose data owner feeds the adapter. initView must build the adapter before
 * initData attaches it, because pageAdapter is lateinit.
 */
package com.pribevia.haoying.main.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.bean.NewAiSubmitTask
import com.pribevia.haoying.main.databinding.MainFragmentMakeTemplateListBinding
import com.pribevia.haoying.main.databinding.MainItemMakeTemplateBinding
import com.pribevia.haoying.main.ui.activity.AIMakePicActivity
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivity
import com.pribevia.haoying.main.ui.activity.AINovelPreviewDetailActivity
import com.pribevia.haoying.main.ui.dialog.AiPicHomeWorkDlg
import com.pribevia.haoying.main.vm.AIPicModel
import com.pribevia.haoying.main.vm.HomeMakeViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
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
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats

/**
 * 首页-模版制作-列表
 */
class MakeTemplateListFragment : BaseFragment<MainFragmentMakeTemplateListBinding>() {

    /**
     * Category tag for the list, 0 until setTag or the "make_tag" argument supplies one.
     */
    private var tag = 0
    private var isNovel = false

    private val homeMakeViewModelLazy = viewModels<HomeMakeViewModel>()
    private val homeMakeViewModel by homeMakeViewModelLazy

    private val aiPicModelLazy = viewModels<AIPicModel>()
    private val aiPicModel by aiPicModelLazy

    private val accountProviderLazy = ModuleProviderLazy(AccountProvider::class.java)
    private val accountProvider by accountProviderLazy

    /**
     * Created in initView via initAdapter; any access before that throws because the property is
     * lateinit.
     */
    private lateinit var pageAdapter: PagingDataBindingAdapter2<AiTaskDetail, MainItemMakeTemplateBinding>

    private fun initAdapter() {
        // Items are diffed by id, so two entries with the same id count as the same row across
        // page updates.
        pageAdapter = object :
            PagingDataBindingAdapter2<AiTaskDetail, MainItemMakeTemplateBinding>(
                this,
                R.layout.main_item_make_template,
                diffItems { it.id }) {

            override fun onBind(
                holder: BindingViewHolder<out MainItemMakeTemplateBinding>,
                position: Int,
                item: AiTaskDetail?
            ) {
                holder.binding.apply {
                    lifecycleOwner = this@MakeTemplateListFragment
                    // 根据宽高比调整图片显示

                    Glide.with(this@MakeTemplateListFragment)
                        .asBitmap()
                        .load(item?.picUrl)
                        .into(object : BitmapImageViewTarget(ivCover) {
                            // Once the bitmap has loaded, the card's ratio is set to the image's
                            // own size. For example, a 1024×768 image gives "1024:768", so the
                            // cover keeps the picture's proportions instead of a fixed box.
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                super.onResourceReady(resource, transition)
                                val width = resource.width
                                val height = resource.height

                                val params = cvCover.layoutParams as ConstraintLayout.LayoutParams
                                params.dimensionRatio = "${width}:${height}"
                                cvCover.layoutParams = params
                            }
                        })
                    tvTitle.text = item?.templateName
                }
            }

        }.apply {
            // Links the adapter to the pull-to-refresh view and the state layout.
            bindViews(binding.refresh, binding.msLayout)
            // Taps on items with an empty picUrl are ignored; type 2 opens the novel preview with
            // the whole task serialized, and every other type opens the detail dialog.
            setOnItemClickListener { _, _, item ->
                item?.let { task ->
                    if (task.picUrl.isNotEmpty()) {

                        if (task.type == 2) {
                            val bundle = Bundle()
                            bundle.putSerializable("AiTaskDetail", task)
                            toActivity(AINovelPreviewDetailActivity::class.java, bundle)
                        } else {
                            showDetailDlg(task)
                        }

                    }
                }
            }
        }

        binding.rv.adapter = pageAdapter
    }

    /**
     * The dialog takes the image URL plus two callbacks: the first opens the full make screen with
     * this task, and the second resubmits the task directly. Both send a stats event, then
     * redirect to login when no user info is stored.
     */
    private fun showDetailDlg(task: AiTaskDetail) {
        AiPicHomeWorkDlg.getInstance("${task.picUrl}", {
            Stats.create(ModuleStats::class.java).openWallpaper("首页模板-查看参数")
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage(null)
            } else {
                startActivity(
                    Intent(
                        context,
                        AIMakePicActivity::class.java
                    ).apply {
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing AIMakePicActivity in the task
                        // stack and clears the activities above it, rather than stacking another
                        // copy.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra("TaskInfo", task)
                    }
                )
            }
        }, {
            Stats.create(ModuleStats::class.java)
                .commitWallpaper(if (task.midjourney == true) "是" else "否", "壁纸模版-一键同款按钮")


            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage(null)
            } else {
                // Missing width or height falls back to 512, so a task with neither is submitted
                // as 512×512.
                val newTask = NewAiSubmitTask(
                    task.width?.toInt() ?: 512,
                    task.height?.toInt() ?: 512,
                    task.style,
                    task.description,
                    task.modelId,
                    CommonKVOwner.userLoginId!!,
                    task.gif,
                    null,
                    task.sizeScale,
                    task.description
                )
                // The loading dialog is closed in both the success and fail callbacks, so every
                // outcome clears it.
                setLoadingDialog(true)
                // Fail code "10009" shows the not-enough-coin dialog and "10007" opens the coin
                // page; any other code only closes the loading dialog.
                aiPicModel.submitTask(newTask, task.midjourney == true, success = {
                    setLoadingDialog(false)
                    toActivity(AIMyTaskListActivity::class.java)
                }, fail = { code, _ ->
                    setLoadingDialog(false)
                    if (code == "10009") {
                        NotEnoughCoinDialog().show(childFragmentManager, "notEnoughCoinDialog")
                    } else if (code == "10007") {
                        accountProvider.toCoinPage()
                    }


                })
            }
        }).show(childFragmentManager, "AiPicHomeWorkDlg")
    }

    override fun initData() {
        // Falls back to the current field value when there are no arguments or the key is absent.
        tag = arguments?.getInt("make_tag", tag) ?: tag
        isNovel = arguments?.getBoolean("make_is_novel", isNovel) ?: isNovel
        homeMakeViewModel.setTag(this@MakeTemplateListFragment.tag)
        homeMakeViewModel.setIsNovel(this@MakeTemplateListFragment.isNovel)
        // Uses pageAdapter, so this only works after initView has run initAdapter.
        pageAdapter.attachDataOwner(viewLifecycleOwner, homeMakeViewModel.dataOwner)
    }

    override fun initView() {
        Log.w("MakeTemplateListFragmen", "initView()")
        initAdapter()

        // When BaseFragment reports data as already initiated, the newly built adapter is attached
        // to the view model's data owner here, because this view was created after that earlier
        // attach.
        if (this@MakeTemplateListFragment.isDataInitiated) {
            pageAdapter.attachDataOwner(viewLifecycleOwner, homeMakeViewModel.dataOwner)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("CaseListFragment", "onDestroyView")
    }

    override fun getLayoutId(): Int = R.layout.main_fragment_make_template_list

    fun setIsNovel(isNovel: Boolean) {
        this.isNovel = isNovel
        (arguments ?: Bundle().also { arguments = it }).putBoolean("make_is_novel", isNovel)
    }

    fun setTag(tag: Int) {
        this.tag = tag
        (arguments ?: Bundle().also { arguments = it }).putInt("make_tag", tag)
    }
}
