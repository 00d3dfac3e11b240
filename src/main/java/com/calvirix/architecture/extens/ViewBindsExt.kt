/*
 * Data-binding adapters that set a constraint ratio, visibility and click handlers, and that
 * animate card color, card elevation, margins and text color from their current values to a
 * resource value. Each of those animating adapters first cancels the animator it stored in the
 * view's tag under its own id. It then starts a new animator whose update listener calls a private
 * apply*Frame helper, and stores that animator back in the same tag.
 */
package com.calvirix.architecture.extens

import android.animation.ValueAnimator
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.calvirix.architecture.R

@BindingAdapter("layout_constraintDimensionRatio")
fun bindConstraintDimensionRatio(view: View, ratio: String?) {
    // A null or empty ratio leaves the params untouched; the cast throws if the view's params are
    // not ConstraintLayout params.
    if (!ratio.isNullOrEmpty()) {
        val params = (view.layoutParams as ConstraintLayout.LayoutParams)
        params.dimensionRatio = ratio
        // Reassigning layoutParams makes the view apply the changed ratio.
        view.layoutParams = params
    }
}

@BindingAdapter("cardBackgroundAnim")
fun cardBackgroundAnim(cardView: CardView, @ColorRes color: Int) {
    // Starts from the color currently shown, so a new binding during a running animation continues
    // from the last frame drawn.
    val fromColor = cardView.cardBackgroundColor.defaultColor
    val toColor = cardView.resources.getColor(color)
    // Cancels the animator from an earlier binding so two animators do not write the same color at
    // once.
    cardView.getTag(R.id.base_cardBackgroundAnimKey)?.let {
        (it as? ValueAnimator)?.cancel()
    }
    val animator = ValueAnimator.ofArgb(fromColor, toColor)
    animator.addUpdateListener { anim ->
        applyCardBackgroundFrame(cardView, anim)
    }
    animator.start()
    // Kept under this id so the next binding can find and cancel it.
    cardView.setTag(R.id.base_cardBackgroundAnimKey, animator)
}

@BindingAdapter("cardElevationAnim")
fun cardElevationAnim(cardView: CardView, @DimenRes ele: Int) {
    val fromElevation = cardView.cardElevation
    val toElevation = cardView.resources.getDimension(ele)
    // Same cancel-and-replace pattern as the background color, under its own tag id.
    cardView.getTag(R.id.base_cardElevationAnimKey)?.let {
        (it as? ValueAnimator)?.cancel()
    }
    val animator = ValueAnimator.ofFloat(fromElevation, toElevation)
    animator.addUpdateListener { anim ->
        applyCardElevationFrame(cardView, anim)
    }
    animator.start()
    cardView.setTag(R.id.base_cardElevationAnimKey, animator)
}

@BindingAdapter("marginAnim")
fun marginBind(view: View, @DimenRes margin: Int) {
    view.getTag(R.id.base_marginAnimKey)?.let {
        (it as? ValueAnimator)?.cancel()
    }
    // One target value is used for all four sides; the start margins are read after cancelling, so
    // they hold the last frame already applied.
    val toMargin = view.resources.getDimension(margin).toInt()
    val params = (view.layoutParams as ViewGroup.MarginLayoutParams)
    val fromLeftMargin = params.leftMargin.toFloat()
    val fromTopMargin = params.topMargin.toFloat()
    val fromRightMargin = params.rightMargin.toFloat()
    val fromBottomMargin = params.bottomMargin.toFloat()
    // Animates a fraction from 0 to 1 rather than a margin, and applyMarginFrame interpolates each
    // side from its own start.
    val animator = ValueAnimator.ofFloat(0f, 1f)
    animator.addUpdateListener { anim ->
        applyMarginFrame(
            view,
            fromLeftMargin,
            toMargin.toFloat(),
            fromRightMargin,
            fromTopMargin,
            fromBottomMargin,
            anim
        )
    }
    animator.start()
    view.setTag(R.id.base_marginAnimKey, animator)
}

@BindingAdapter("textColorAnim")
fun textColorAnim(textView: TextView, @ColorRes color: Int) {
    // The default color of the text color list is the starting point.
    val fromColor = textView.textColors.defaultColor
    val toColor = textView.resources.getColor(color)
    textView.getTag(R.id.base_textColorAnimKey)?.let {
        (it as? ValueAnimator)?.cancel()
    }
    val animator = ValueAnimator.ofArgb(fromColor, toColor)
    animator.addUpdateListener { anim ->
        applyTextColorFrame(textView, anim)
    }
    animator.start()
    textView.setTag(R.id.base_textColorAnimKey, animator)
}

@BindingAdapter("showOrGone")
fun bindVisibilityByShowOrGone(view: View, show: Boolean?) {
    // Null counts as false, so an unset value hides the view.
    view.visibility = if (show == true) VISIBLE else GONE
}

@BindingAdapter("showOrInvisible")
fun bindVisibilityByShowOrInvisible(view: View, show: Boolean?) {
    // Null counts as false here too, but the view keeps its layout space.
    view.visibility = if (show == true) VISIBLE else INVISIBLE
}

private fun applyCardBackgroundFrame(cardView: CardView, animator: ValueAnimator) {
    // ofArgb produces Int frames, hence the cast.
    val animatedValue = animator.animatedValue as Int
    cardView.setCardBackgroundColor(animatedValue)
}

private fun applyCardElevationFrame(cardView: CardView, animator: ValueAnimator) {
    // ofFloat produces Float frames.
    val animatedValue = animator.animatedValue as Float
    cardView.cardElevation = animatedValue
}

private fun applyMarginFrame(
    view: View,
    fromLeftMargin: Float,
    toMargin: Float,
    fromRightMargin: Float,
    fromTopMargin: Float,
    fromBottomMargin: Float,
    animator: ValueAnimator
) {
    // E.g. left margin 8 and target 16 at fraction 0.25 give 8 + 0.25 * 8 = 10 px.
    val animatedValue = animator.animatedValue as Float
    val params = (view.layoutParams as ViewGroup.MarginLayoutParams)
    params.leftMargin = lerp(fromLeftMargin, toMargin, animatedValue).toInt()
    params.rightMargin = lerp(fromRightMargin, toMargin, animatedValue).toInt()
    params.topMargin = lerp(fromTopMargin, toMargin, animatedValue).toInt()
    params.bottomMargin = lerp(fromBottomMargin, toMargin, animatedValue).toInt()
    // Reassigning layoutParams triggers a new layout with the updated margins.
    view.layoutParams = params
}

private fun applyTextColorFrame(textView: TextView, animator: ValueAnimator) {
    val animatedValue = animator.animatedValue as Int
    textView.setTextColor(animatedValue)
}

private fun lerp(startFloat: Float, endFloat: Float, fraction: Float): Float {
    // Fraction 0 returns the start and 1 returns the end.
    return startFloat + fraction * (endFloat - startFloat)
}

@BindingAdapter("onClick")
fun onClick(view: View, call: ((v: View) -> Unit)? = null) {
    // With a null handler nothing is set on the view.
    call?.let { view.onClick(call = it) }
}

@BindingAdapter("onClickNoAnim")
fun onClickNoAnim(view: View, call: ((v: View) -> Unit)? = null) {
    // With a null handler nothing is set on the view.
    call?.let { view.onClickNoAnim(call = it) }
}

@BindingAdapter("scaleAnim")
fun scaleAnim(view: View, scale: Float) {
    // Scales both axes equally to the bound value.
    view.animate().scaleX(scale).scaleY(scale).start()
}
