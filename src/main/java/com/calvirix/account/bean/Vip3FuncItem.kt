/*
 * Pairs a name with a drawable resource id, which the @DrawableRes annotation lets lint check.
 */
package com.calvirix.account.bean

import androidx.annotation.DrawableRes

data class Vip3FuncItem(
    val name: String,
    @DrawableRes val imgResId: Int
)
