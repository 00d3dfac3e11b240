/*
 * Shows one kind of AI task as a paged list, picked by an integer tag. setTag stores the tag in
 * both a field and the "task_tag" argument. initData reads it back, passes it to the view model
 * and connects the adapter to the matching data owner. initView wires pull-to-refresh, the status
 * layout and item clicks, then sets the adapter. onBind uses the same tag together with each
 * item's status to choose the row title, the status text and the image.
 */
package com.pribevia.haoying.main.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBinding
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskBinding
import com.pribevia.haoying.main.ui.activity.AIEffectCreateActivity
import com.pribevia.haoying.main.ui.activity.AINovelResultActivity
import com.pribevia.haoying.main.ui.activity.AITaskDetailActivity
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.architecture.widget.paging.attachDataOwner
import com.calvirix.architecture.widget.paging.bindViews
import com.calvirix.architecture.widget.paging.diffItems
import com.calvirix.common.ui.BaseFragment

class AITaskListFragment : BaseFragment<MainFragmentAiTaskListBinding>() {

    /**
     * Scoped to this fragment, so every view created by this fragment shares one model and its
     * paged data.
     */
    private val viewModel by viewModels<AiMyTaskListModel>()

    override fun getLayoutId() = R.layout.main_fragment_ai_task_list

    /**
     * Lazy, so one adapter is built per fragment instance and reused whenever the view is
     * recreated.
     */
    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<AiTaskDetail, MainItemAiMyTaskBinding>(
            this,
            R.layout.main_item_ai_my_task,
            diffItems<AiTaskDetail>()
        ) {
            override fun onBind(
                holder: BindingViewHolder<out MainItemAiMyTaskBinding>,
                position: Int,
                item: AiTaskDetail?
            ) {
                holder.binding.apply {
                    lifecycleOwner = this@AITaskListFragment
                    item?.let {
                        // The title comes from the fragment's tag, not the item, so every row
                        // shows the same label. Only 1, 4 and 5 have their own labels; any other
                        // tag, including 2 and 0, falls to the last one.
                        tvTitle.text = if (tag == 1) {
                            "AI生图"
                        } else if (tag == 4) {
                            "动图"
                        } else if (tag == 5) {
                            "MJ生图"
                        } else {
                            "小说推文"
                        }
                        // Status 3, 2 and 0 each have a label, and every other value (for example
                        // 1) is shown as in progress.
                        if (it.status == 3)
                            tvStatus.text = "执行失败"
                        else if (item.status == 2)
                            tvStatus.text = "已生成"
                        else if (it.status == 0)
                            tvStatus.text = "等待中"
                        else
                            tvStatus.text = "正在生成中"

                        // Picture tasks show their own picUrl, or the loading drawable while it is
                        // null or empty.
                        if (tag == 1 || tag == 4 || tag == 5) {
                            if (it.picUrl.isNullOrEmpty()) {
                                Glide.with(this@AITaskListFragment)
                                    .load(R.drawable.main_ai_task_loading2)
                                    .into(ivPic)
                            } else
                                Glide.with(this@AITaskListFragment)
                                    .load(it.picUrl)
                                    .into(ivPic)
                        } else if (tag == 2) {
                            // A novel task's cover is the first scene's picture.
                            if (!it.taskList.isNullOrEmpty() && !it.taskList[0].picUrl.isNullOrEmpty()) {
                                Glide.with(this@AITaskListFragment)
                                    .load(it.taskList[0].picUrl)
                                    .into(ivPic)
                            } else {
                                // Used when the task has no scenes yet or the first scene has no
                                // picture.
                                Glide.with(this@AITaskListFragment)
                                    .load(R.drawable.main_ai_task_loading2)
                                    .into(ivPic)
                            }

                        }
                    }
                }
            }
        }
    }


    /**
     * Defaults to 0, which matches no branch in initData, so no data is attached until a real tag
     * arrives.
     */
    private var tag: Int = 0

    /**
     * Writing the tag into the arguments, and creating a Bundle when there is none, lets the tag
     * outlive re-creation of the fragment. Setting arguments on a fragment whose state is already
     * saved throws, so this belongs before the fragment is added.
     */
    fun setTag(tag: Int) {
        this.tag = tag
        (arguments ?: Bundle().also { arguments = it }).putInt("task_tag", tag)
    }

    override fun initData() {
        // A stored argument wins over the field, and the field is kept when there are no arguments
        // or no key.
        tag = arguments?.getInt("task_tag", tag) ?: tag
        // The model learns the tag before any data owner is attached.
        viewModel.setTag(tag)
        // Tags 1 and 4 share picDataOwner, 2 uses the novel owner and 5 the MJ owner; any other
        // tag attaches nothing.
        when (tag) {
            1 -> {
                pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.picDataOwner)
            }

            4 -> {
                pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.picDataOwner)
            }

            2 -> {
                pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.novelDataOwner)
            }

            5 -> {
                pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.MJPicDataOwner)
            }

        }
    }

    override fun initView() {
        Log.i("CaseListFragment", "initView")
        binding.apply {
            pageAdapter.bindViews(refresh, msLayout)
            // Novel tasks with scenes open the result screen, with the id passed as a
            // Serializable. Any other task opens a screen only if it has a picUrl, so a novel task
            // with neither does nothing.
            pageAdapter.setOnItemClickListener { _, _, item ->
                item?.let {
                    if (tag == 2 && !it.taskList.isNullOrEmpty()) {
                        toActivity(AINovelResultActivity::class.java, Bundle().apply {
                            putSerializable("AiTaskID", it.id)
                        })
                    } else if (!item.picUrl.isNullOrEmpty()) {
                        if (tag == 5)
                            // This changes the list item itself before the flag is passed to the
                            // detail screen.
                            it.midjourney = true
                        if (it.filterStyle) {
                            toActivity(AIEffectCreateActivity::class.java, Bundle().apply {
                                putInt("taskId", it.id)
                            })
                        } else {
                            toActivity(
                                AITaskDetailActivity::class.java,
                                AITaskDetailActivity.getStartExtras(it.id, it.midjourney)
                            )
                        }
                    }
                }

            }
            rv.adapter = pageAdapter
            // When isDataInitiated is true, this repeats initData's attachment against the current
            // viewLifecycleOwner, so a recreated view is connected to its data again.
            if (isDataInitiated) {
                when (tag) {
                    1 -> {
                        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.picDataOwner)
                    }
                    4 -> {
                        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.picDataOwner)
                    }

                    2 -> {
                        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.novelDataOwner)
                    }
                    5 -> {
                        pageAdapter.attachDataOwner(viewLifecycleOwner, viewModel.MJPicDataOwner)
                    }

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("CaseListFragment", "onDestroyView")
    }

}
