/*
 * Returns a shot's summary unchanged, usable as a text getter function.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.OneClickStoryboardShot

internal object ShotSummaryText : (OneClickStoryboardShot) -> String {
    override fun invoke(shot: OneClickStoryboardShot) = shot.summary
}
