package com.pribevia.haoying.main.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * @property riskRanges risk range
 */
@Parcelize
data class AiTaskSensitiveWords(
    val riskRanges: List<RiskRange>?
): Parcelable, Serializable
