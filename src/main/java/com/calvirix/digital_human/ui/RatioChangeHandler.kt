/*
 * Callback that stores each selected RatioType on the activity's ratio property and does nothing
 * else.
 */
package com.calvirix.digital_human.ui

import com.calvirix.digital_human.bean.RatioType

/**
 * 功能描述：比例改变
 */
internal class RatioChangeHandler(
    private val activity: DigitalHumanActivity,
) : (RatioType) -> Unit {

    override fun invoke(it: RatioType) {
        activity.ratio = it
    }

}
