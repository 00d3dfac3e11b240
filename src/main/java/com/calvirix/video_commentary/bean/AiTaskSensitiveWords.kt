/*
 * Wraps a nullable list of risk ranges; @Parcelize generates the Parcelable code.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiTaskSensitiveWords(val riskRanges: List<RiskRange>?):Parcelable,Serializable
