/*
 * Pairs a mutable list of DuplicatesPart segments with RectF blur areas; not Parcelable.
 */
package com.calvirix.common.provider.deduplicate_nvs

import android.graphics.RectF

data class RenderModel(
    val originalVideoPart: MutableList<DuplicatesPart>,
    val blurArea: List<RectF>
)
