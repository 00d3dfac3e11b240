/*
 * Sets left and right offsets for RecyclerView items by adapter position. The item at position 0
 * gets edgeSpacing on its left, a final item can get it on its right, and the remaining items get
 * no horizontal offset.
 */
package com.calvirix.videotrim;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int edgeSpacing;    //item左右间距
    private final int itemCount;

    public SpacesItemDecoration2(int edgeSpacing, int itemCount) {
        this.edgeSpacing = edgeSpacing;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        if (position == 0) {                             //第一个
            outRect.left = edgeSpacing;
            outRect.right = 0;
        } else {

            int count = itemCount;

            // --count turns itemCount into the last index, so with 12 items position 11 is last.
            // The right spacing is added only when itemCount exceeds
            // VideoTrimmerUtil.MAX_COUNT_RANGE; otherwise the last item gets zero offsets like the
            // middle ones.
            if (count > VideoTrimmerUtil.MAX_COUNT_RANGE && position == --count) {   //最后一个
                outRect.left = 0;
                outRect.right = edgeSpacing;
            } else {                                    //中间的
                outRect.left = 0;
                outRect.right = 0;
            }
        }

    }

}
