/*
 * A RecyclerView that installs a list-entry layout animation at construction, so its children
 * animate in from the first layout pass without any setup by callers.
 */
package com.calvirix.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.common.R

//自带列表项布局动画的RecyclerView
class IRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    init {
        initLayoutAnimation()
    }

    private fun initLayoutAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.common_list_anim)
        val layoutAnimationController = LayoutAnimationController(animation)
        layoutAnimationController.order = LayoutAnimationController.ORDER_NORMAL
        // Each child starts 0.3 of the animation's duration after the previous one, going in child
        // index order.
        layoutAnimationController.delay = 0.3f
        layoutAnimation = layoutAnimationController
    }
}
