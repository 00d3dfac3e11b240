/*
 * Lets a RecyclerView backed by a BaseQuickAdapter reorder its items by dragging in four
 * directions, with swiping turned off. onMove shifts the adapter's data list one step at a time
 * and reports each move. When the drag ends, clearView queues a full refresh. That refresh keeps
 * reposting itself until the list is idle.
 */
package com.calvirix.high_burning_cutting.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Collections

class DragItemTouchHelperCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // 定义允许上下左右拖动的flag
        val dragFlags =
            ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
        // 定义允许左滑右滑的flag
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.absoluteAdapterPosition
        val toPosition = target.absoluteAdapterPosition

        // Any other adapter type makes the move fail, so dragging has no effect.
        val adapter = recyclerView.adapter as? BaseQuickAdapter<*, *>
            ?: return false

        // 不允许最后一项拖动
        if (fromPosition == adapter.itemCount - 1 || toPosition == adapter.itemCount - 1) {
            // With 5 items, index 4 can neither move nor take another item's place, so the last
            // entry stays pinned at the end.
            return false
        }

        // 实时移动数据
        if (fromPosition < toPosition) {
            // Adjacent swaps shift the item one slot at a time: moving 1 to 4 swaps (1,2), (2,3),
            // (3,4), leaving it at 4 and the old items 2–4 one slot up.
            for (i in fromPosition until toPosition) {
                Collections.swap(adapter.data, i, i + 1)
            }
        } else {
            // Moving upward mirrors this: 4 to 1 swaps (4,3), (3,2), (2,1).
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(adapter.data, i, i - 1)
            }
        }
        // Only the move itself is announced here; other rows are rebound by the full refresh after
        // the drag ends.
        adapter.notifyItemMoved(fromPosition, toPosition)

        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        val adapter = recyclerView.adapter as? BaseQuickAdapter<*, *>
            ?: return

        // 拖动结束时更新一次
        scheduleAdapterRefresh(recyclerView, adapter)
    }

    private fun scheduleAdapterRefresh(
        recyclerView: RecyclerView,
        adapter: BaseQuickAdapter<*, *>
    ) {
        // Posting runs the refresh after the current callback returns instead of in the middle of
        // it.
        recyclerView.post {
            refreshAdapter(recyclerView, this, adapter)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdapter(
        recyclerView: RecyclerView,
        callback: DragItemTouchHelperCallback,
        adapter: BaseQuickAdapter<*, *>
    ) {
        // RecyclerView rejects data-set notifications while it is computing layout, so this
        // reposts instead and keeps retrying with no limit until layout is done and scrolling is
        // idle.
        if (!recyclerView.isComputingLayout && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.notifyDataSetChanged()
        } else {
            callback.scheduleAdapterRefresh(recyclerView, adapter)
        }
    }
}
