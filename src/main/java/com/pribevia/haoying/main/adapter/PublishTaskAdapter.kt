/*
 * Binds publish-task rows and routes their controls. Delete and publish taps go to callbacks that
 * the host assigns, and publish also passes the row position. The copy icon copies the task's
 * seqNo and the reason text copies its failure reason, each to the clipboard with a confirmation
 * message.
 */
package com.pribevia.haoying.main.adapter

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.PublishTask
import com.pribevia.haoying.main.databinding.MainItemPublishTaskBinding
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.tools.ClipboardHelper

class PublishTaskAdapter: BaseQuickBindingAdapter<PublishTask, MainItemPublishTaskBinding>(
    R.layout.main_item_publish_task) {

    var onDeleteClick: ((PublishTask) -> Unit)? = null
    var onPublishClick: ((Int, PublishTask) -> Unit)? = null

    override fun nonNullConvert(position: Int, binding: MainItemPublishTaskBinding, item: PublishTask) {
        binding.item = item

        binding.tvDelete.onClick {
            onDeleteClick?.invoke(item)
        }

        binding.btnPublish.onClick {
            // Passes the position that this row was bound at, as nonNullConvert received it.
            onPublishClick?.invoke(position, item)
        }

        binding.ivCopy.onClick {
            ClipboardHelper(context).copyText(item.seqNo, "已复制任务ID")
        }

        binding.tvReason.onClick {
            ClipboardHelper(context).copyText(item.reason, "已复制失败原因")
        }

    }

}
