/*
 * Resets an image clip's pan and scan and its motion mode to zero and turns motion animation off.
 */
package com.calvirix.panda_anim.utils

import com.meicam.sdk.NvsVideoClip

object MeisheUtils {
    fun clearDefaultImageClipInfo(clip: NvsVideoClip) {
        clip.setPanAndScan(0f, 0f)
        clip.setImageMotionMode(0)
        clip.isImageMotionAnimationEnabled = false
    }
}
