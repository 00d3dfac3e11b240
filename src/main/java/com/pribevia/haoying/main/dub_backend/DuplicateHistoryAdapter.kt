/*
 * Binds paged task-history records into task-card rows. Each onBind maps the record's numeric
 * status to a state label and a progress value shared by the circular and horizontal bars. The
 * same status decides whether the action label and the preview image appear. The owning fragment
 * serves as the binding's lifecycle owner and as the Glide scope, and it receives copy requests
 * from the ID icon.
 */
package com.pribevia.haoying.main.dub_backend

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import com.pribevia.haoying.main.bean.ResponseTaskHistory
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2Binding
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter
import java.text.SimpleDateFormat
import java.util.Date

class DuplicateHistoryAdapter(
    private val owner: DuplicateHistoryFragment,
    @LayoutRes layout: Int,
    diffCallback: DiffUtil.ItemCallback<ResponseTaskHistory>,
) : PagingDataBindingAdapter<ResponseTaskHistory, MainItemAiMyTaskV2Binding>(
    owner,
    layout,
    diffCallback
) {
    /**
     * With a null item, only the lifecycle owner and the four tag labels are set, so every other
     * view keeps whatever it held before.
     */
    override fun onBind(
        holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
        position: Int,
        item: ResponseTaskHistory?
    ) {
        val binding = holder.binding
        binding.lifecycleOwner = owner
        binding.tvTag1.text = "待提交"
        binding.tvTag2.text = "生成中"
        binding.tvTag3.text = "待下载"
        binding.tvTag4.text = "完成"
        item?.let {
            // These are defaults that the status branches override. Progress stays 0 and the
            // action label stays hidden unless the status is 4.
            var progress = 0
            var showButton = false
            var buttonText = "去查看"
            binding.tvTitle.text = "短剧二创"
            // The preview is hidden first so a recycled row that last showed a finished task does
            // not keep its preview. Only status 4 makes it visible again.
            binding.ivPrev.visibility = View.GONE
            // For example, status 2 gives progress 33, and status 3 or 14 gives 66 while keeping
            // the default button text. Status 11 or 12 leaves progress at 0, and any unlisted code
            // blanks the state text.
            when (it.status) {
                0, 1, 13 -> {
                    binding.tvState.text = "创建中"
                    progress = 0
                    buttonText = "查看详情"
                }

                2 -> {
                    binding.tvState.text = "生成中"
                    progress = 33
                    buttonText = "查看详情"
                }

                3, 14 -> {
                    binding.tvState.text = "正在查询结果"
                    progress = 66
                }

                // This is the only branch that shows the action label and loads imageUrl into the
                // preview through Glide, scoped to the fragment.
                4 -> {
                    binding.tvState.text = "合成成功"
                    progress = 100
                    showButton = true
                    binding.ivPrev.visibility = View.VISIBLE
                    Glide.with(owner).load(it.imageUrl).into(binding.ivPrev)
                }

                11, 12 -> {
                    binding.tvState.text = "合成失败"
                    buttonText = "查看详情"
                }

                else -> {
                    binding.tvState.text = ""
                    buttonText = "查看详情"
                }
            }
            // A null or empty seqNo becomes an empty string, which also turns the copy icon below
            // into a no-op.
            binding.tvIdContent.text =
                if (it.seqNo.isNullOrEmpty()) "" else it.seqNo
            // Date reads createTime as epoch milliseconds, and the result is formatted with the
            // device's default time zone and locale.
            binding.tvTimeContent.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(Date(it.createTime))
            binding.pbCircle.progress = progress
            binding.pbHorizion.progress = progress
            // Every branch sets buttonText, but the label is only visible for status 4, where it
            // keeps its default text.
            binding.tvClick.visibility = if (showButton) View.VISIBLE else View.GONE
            binding.tvClick.text = buttonText
            // The ID is read back from the text view rather than the item, so an empty ID skips
            // the copy.
            binding.ivCopy.onClick {
                if(binding.tvIdContent.text.isNullOrEmpty().not()){
                    owner.copy(binding.tvIdContent.text as String)
                }
            }
        }
    }

}
