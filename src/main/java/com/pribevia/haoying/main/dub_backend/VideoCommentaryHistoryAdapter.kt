/*
 * Renders one paged task-history row. Fixed step labels are written on every bind. For a non-null
 * item, its numeric status then picks a state caption, a progress value shared by the circular and
 * horizontal bars, and whether the action label shows and what it says. The copy icon passes the
 * displayed sequence number to the owning fragment's copy method.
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

class VideoCommentaryHistoryAdapter(
    private val fragment: VideoCommentaryHistoryFragment,
    @LayoutRes layoutId: Int,
    diff: DiffUtil.ItemCallback<ResponseTaskHistory>
) : PagingDataBindingAdapter<ResponseTaskHistory, MainItemAiMyTaskV2Binding>(
    fragment, layoutId, diff
) {
    override fun onBind(
        holder: BindingViewHolder<out MainItemAiMyTaskV2Binding>,
        position: Int,
        item: ResponseTaskHistory?
    ) {
        // Step labels are set before the null check, so a row bound with a null item still shows
        // them.
        holder.binding.apply {
            this.lifecycleOwner = fragment
            this.tvTag1.text = "防重处理"
            this.tvTag2.text = "字幕识别"
            this.tvTag3.text = "解说生成"
            this.tvTag4.text = "查看视频"
        }
        if (item != null) {
            holder.binding.apply {
                this.tvTitle.text = "短剧解说"
                // This is reset on every bind because rows are reused; only status 8 makes it
                // visible again, so a reused row never keeps an earlier preview.
                this.ivPrev.visibility = View.GONE
                // These defaults apply to statuses below 4 and to 11 and above: progress 0 and a
                // hidden action label.
                var progress = 0
               var enable  = false
                var text = "查看详情"
                // Every test below is an exact match except the last, so status 8 gives progress
                // 100 and status 12 gives the failure caption with progress 0 and no action.
                if (item.status >=4) {
                    if (item.status==4) {
                        this.tvState.text =
                            "字幕提取结果完成，待修正角色信息"
                        progress = 33
                        enable = true
                        text = "修正角色"
                    } else if (item.status == 5 || item.status== 6) {// 字幕与角色修改完成后，程序开始处理中的，显示进度
                        this.tvState.text = "解说处理中"
                        progress = 66
                        text = "查看详情"
                    } else if (item.status == 7) {
                        this.tvState.text = "解说处理完成"
                        progress = 66
                        enable = true
                        text = "提取背景音"
                    } else if (item.status == 9) {
                        this.tvState.text = "音源分离中"
                        progress = 77
                        enable = true
                        text = "音源分离中"
                    } else if (item.status == 10) {
                        this.tvState.text = "音源分离完成"
                        progress = 88
                        enable = true
                        text = "音源分离完成"
                    }else if (item.status == 8) { // 合成成功
                        this.tvState.text =  "合成成功"
                        enable = true
                        progress = 100
                        this.ivPrev.visibility = View.VISIBLE
                        // Glide loads the task image into the preview, tied to the fragment's
                        // lifecycle.
                        Glide.with(fragment).load(item.imageUrl).into(this.ivPrev)
                        text = "去查看"
                    } else if (item.status >= 11) {
                        this.tvState.text =  "合成失败"
                    }
                } else { // 字幕提取中，显示进度
                    this.tvState.text =  "字幕提取中"
                }


                // A null or empty sequence number becomes an empty string, which the copy handler
                // below treats as nothing to copy.
                this.tvIdContent.text = if (item.seqNo.isNullOrEmpty()) "" else item.seqNo
                this.tvTimeContent.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(item.createTime))
                this.pbCircle.progress = progress
                this.pbHorizion.progress = progress
                // The label stays hidden while enable is false, so its text only shows for
                // statuses 4, 7, 8, 9 and 10.
                this.tvClick.visibility = if (enable ) View.VISIBLE else View.GONE
                this.tvClick.text = text
                // The handler reads the view's text at click time instead of the item, so it
                // copies whatever the row currently shows.
                this.ivCopy.onClick {
                    val idText = tvIdContent.text
                    if (idText.isNullOrEmpty()) {
                        return@onClick
                    }
                    fragment.copy(idText as String)
                }
            }
        }
    }
}
