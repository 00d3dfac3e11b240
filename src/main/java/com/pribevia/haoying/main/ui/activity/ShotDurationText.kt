/*
 * Gives a shot's durationSec as decimal text, so 30 becomes "30".
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.bean.OneClickStoryboardShot

internal object ShotDurationText : (OneClickStoryboardShot) -> String {
    override fun invoke(shot: OneClickStoryboardShot) = shot.durationSec.toString()
}
