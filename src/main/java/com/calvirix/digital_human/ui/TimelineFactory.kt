/*
 * Builds the editing timeline through TimelineHelper with the arguments 720, 1280 and 30, then
 * appends three empty video tracks in order.
 */
package com.calvirix.digital_human.ui

import com.calvirix.meishe.TimelineHelper
import com.meicam.sdk.NvsTimeline

/**
 * 功能描述：时间线
 */
internal object TimelineFactory : () -> NvsTimeline {

    override fun invoke(): NvsTimeline {
        return TimelineHelper.createTimeline(720, 1280, 30).apply {
            appendVideoTrack()
            appendVideoTrack()
            appendVideoTrack()
        }
    }

}
