/*
 * Builds a new timeline through TimelineHelper with the arguments 720, 1280 and 30, adding no
 * tracks.
 */
package com.calvirix.digital_human.ui

import com.calvirix.meishe.TimelineHelper
import com.meicam.sdk.NvsTimeline

/**
 * 功能描述：遮罩时间线
 */
internal object MaskTimelineFactory : () -> NvsTimeline {

    override fun invoke(): NvsTimeline = TimelineHelper.createTimeline(720, 1280, 30)

}
