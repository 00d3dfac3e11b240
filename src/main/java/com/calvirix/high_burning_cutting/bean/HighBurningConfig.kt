/*
 * Bundles the inputs for one burning job: the video list, subtitle area and style, subtitles and
 * resolution.
 */
package com.calvirix.high_burning_cutting.bean

import android.graphics.RectF
import com.calvirix.caption_property.CaptionProperty

data class HighBurningConfig(
    val videoList: List<String>,
    val subtitleArea: RectF,
    val subtitleList: MutableList<Subtitle>,
    val captionProperty: CaptionProperty,
    val resolution: Int,
    val dupId: String? = null
)
