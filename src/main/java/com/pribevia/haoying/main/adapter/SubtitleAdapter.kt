/*
 * Shows subtitle rows and tracks one current subtitle in curItem, a LiveData that each row's
 * binding receives along with lifecycleOwner. A single tap makes that row current and reports its
 * position. A double tap only reports its position. Callers can select by an index that skips
 * excluded subtitles, and setList resets the current item to the first entry.
 */
package com.pribevia.haoying.main.adapter

import android.annotation.SuppressLint
import android.view.GestureDetector
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.SubtitleItem
import com.pribevia.haoying.main.databinding.MainItemVideoRecreateSubtitleBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import kotlin.math.max

class SubtitleAdapter(private val lifecycleOwner: LifecycleOwner) :
    BaseQuickAdapter<SubtitleItem, BaseDataBindingHolder<MainItemVideoRecreateSubtitleBinding>>(
        R.layout.main_item_video_recreate_subtitle
    ) {

    var onItemClickListener: ((Int) -> Unit)? = null
    var onItemDoubleClickListener: ((Int) -> Unit)? = null
    var onItemSelectedChangeListener: ((Int) -> Unit)? = null

    val curItem = MutableLiveData<SubtitleItem>()
    val currentItem get() = curItem.value

    // Maps an index counted over non-excluded items to the adapter position
    fun changeCurrentPosWithoutExclude(index: Int) {
        // Each excluded item seen pushes i one step further, and each included item uses up count.
        // The scan stops once index+1 included items have passed. Example: flags [included,
        // excluded, included] with index 1 end at i=2. An index beyond the included items leaves i
        // past the end, so curItem becomes null.
        var i = index
        var count = index

        for (m in 0..<data.size) {
            // A missing item stops the scan and falls back to the last position, or 0 when data is
            // empty.
            val item = getItemOrNull(m) ?: run {
                i = max(0, data.size - 1)
                break
            }
            if (item.exclude.value == true) {
                i++
            } else {
                count--
            }
            if (count < 0) {
                break
            }
        }

        onItemSelectedChangeListener?.invoke(i)
        curItem.value = data.getOrNull(i)
    }

    override fun setList(list: Collection<SubtitleItem>?) {
        super.setList(list)
        // Null or empty input sets curItem to null, and onItemSelectedChangeListener is not called
        // here.
        curItem.value = list?.firstOrNull()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseDataBindingHolder<MainItemVideoRecreateSubtitleBinding>,item: SubtitleItem) {
        holder.dataBinding?.run {
            lifecycleOwner = this@SubtitleAdapter.lifecycleOwner
            this.item = item
            this.curSelectedItem = curItem
            // The tap lambdas capture this bind-time position, and they are replaced on each
            // rebind.
            val position = holder.layoutPosition
            // The listener is kept in the view's tag so the touch listener is attached only once
            val simpleOnGestureListener = (contentLayout.getTag(R.id.main_tap_listener)
                    as? TapSimpleOnGestureListener
                    ?: TapSimpleOnGestureListener()).apply {
                onItemClickListener = {
                    this@SubtitleAdapter.onItemClickListener?.invoke(position)
                    curItem.value = item
                }
                onItemDoubleClickListener = {
                    this@SubtitleAdapter.onItemDoubleClickListener?.invoke(position)
                }
            }

            // This check must come before setTag: the existing detector already holds the tagged
            // listener instance, so a rebind only swaps that listener's lambdas.
            if (contentLayout.getTag(R.id.main_tap_listener) == null) {
                val gestureDetector = GestureDetector(context, simpleOnGestureListener)
                contentLayout.setOnTouchListener { _, event ->
                    gestureDetector.onTouchEvent(event)
                }
            }
            contentLayout.setTag(R.id.main_tap_listener, simpleOnGestureListener)
        }

    }

}
