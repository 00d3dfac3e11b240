/*
 * Renders paged image-to-video task records as list rows. Each row maps the task's numeric status
 * to a state label, one progress value shared by a circular bar and a horizontal bar, and whether
 * the details prompt is shown. The adapter is created by Image2VideoHistoryFragment, which acts as
 * the binding's lifecycle owner and receives the copy action from the id icon.
 */
package com.pribevia.haoying.main.dub_backend

import android.view.View
import androidx.core.view.isVisible
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import com.calvirix.imagetransvideo.bean.ResponseTaskDetail
import androidx.recyclerview.widget.DiffUtil
import java.text.SimpleDateFormat
import java.util.Date

class Image2VideoHistoryAdapter(
    val fragment: Image2VideoHistoryFragment,
    layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<ResponseTaskDetail>,
) :
    PagingDataBindingAdapter<ResponseTaskDetail, MainItemAiMyTaskV2Binding>(
        fragment,
        layoutId,
        diffCallback,
    ) {

    override fun onBind(
        holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
        position: Int,
        item: ResponseTaskDetail?,
    ) {
        val binding = holder.binding as MainItemAiMyTaskV2Binding
        binding.lifecycleOwner = fragment
        // The four step labels are set before the null check, so placeholder rows still show them.
        binding.tvTag1.text = "创建中"
        binding.tvTag2.text = "生成中"
        binding.tvTag3.text = "获取结果"
        binding.tvTag4.text = "查看视频"

        // A null item is a paging placeholder; binding stops here after the fixed labels.
        item ?: return

        binding.tvTitle.text = "图生视频"
        binding.ivPrev.visibility = View.GONE

        val status = item.status
        var progress = 0
        val canClick: Boolean
        // Example: status 3 gives progress 66 with the prompt hidden, and status 4 gives 100 with
        // it shown. Any unlisted value, such as 5, falls to the failure branch with progress 0.
        when (status) {
            0 -> {
                canClick = false
                binding.tvState.text = "待创建"
            }
            1, 2, 13, 14 -> {
                progress = 33
                canClick = false
                binding.tvState.text = "生成中"
            }
            3 ->{
                progress = 66
                canClick = false
                binding.tvState.text = "获取结果中"
            }
            4 -> {
                progress = 100
                canClick = true
                binding.tvState.text = "合成成功"
            }
            else -> {
                canClick = false
                binding.tvState.text = "合成失败"
            }
        }

        // A null or empty seqNo becomes an empty string, which the copy handler below treats as
        // nothing to copy.
        binding.tvIdContent.text = item.seqNo.takeIf { it.isNullOrEmpty().not() } ?: ""
        // createTime is read as epoch milliseconds and formatted in the device's default time zone
        // and locale.
        binding.tvTimeContent.text = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss"
        ).format(Date(item.createTime))

        binding.pbCircle.progress = progress
        binding.pbHorizion.progress = progress
        binding.tvClick.isVisible = canClick
        binding.tvClick.text = "查看详情"

        // The copy action reads the id from the view's text when clicked, not from the item
        // captured at bind time.
        binding.ivCopy.onClick {
            binding.tvIdContent.text?.takeIf { it.isNotEmpty() } ?: return@onClick
            fragment.copy(binding.tvIdContent.text as String)
        }
    }
}
