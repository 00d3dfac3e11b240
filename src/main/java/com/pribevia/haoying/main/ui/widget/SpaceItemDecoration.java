/*
 * Adds fixed spacing around every RecyclerView item. The item at adapter position 0 gets firstLeft
 * as its left inset, and every other item gets leftSpace. All items share the same right, top and
 * bottom insets. The three-argument constructor leaves top and bottom at 0, and the setters only
 * affect layout passes that run after them.
 */
package com.pribevia.haoying.main.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftSpace;
    private int rightSpace;
    private int firstLeft;

    /**
     * Top and bottom can only be set through the five-argument constructor, and no setters exist
     * for them.
     */
    private int topSpace;

    private int bottomSpace;

    public SpaceItemDecoration(int leftSpace, int rightSpace, int firstLeft) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.firstLeft = firstLeft;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position yields -1, which is not 0, so it gets leftSpace like any
        // non-first item.
        int position = parent.getChildAdapterPosition(view);
        if (position != 0) {
            outRect.left = leftSpace;
        } else {
            outRect.left = firstLeft;
        }
        outRect.top = topSpace;
        outRect.bottom = bottomSpace;
        outRect.right = rightSpace;
    }

    public SpaceItemDecoration(int leftSpace, int rightSpace, int firstLeft, int topSpace, int bottomSpace) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.firstLeft = firstLeft;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
    }

    public int getFirstLeft() {
        return firstLeft;
    }

    public int getLeftSpace() {
        return leftSpace;
    }

    public int getRightSpace() {
        return rightSpace;
    }

    public void setFirstLeft(int firstLeft) {
        this.firstLeft = firstLeft;
    }

    public void setLeftSpace(int leftSpace) {
        this.leftSpace = leftSpace;
    }

    public void setRightSpace(int rightSpace) {
        this.rightSpace = rightSpace;
    }
}
