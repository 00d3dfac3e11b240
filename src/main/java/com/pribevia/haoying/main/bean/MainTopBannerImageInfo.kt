/*
 * Banner item for the XBanner library that carries a local drawable and a function type.
 */
package com.pribevia.haoying.main.bean

import androidx.annotation.DrawableRes
import com.stx.xhb.androidx.entity.SimpleBannerInfo

class MainTopBannerImageInfo(@DrawableRes private val bannerRes: Int, val funcType: Int) : SimpleBannerInfo() {
    /**
     * Hands the drawable resource id to the banner as its image source.
     */
    override fun getXBannerUrl(): Int {
        return bannerRes
    }

    /**
     * Values for funcType, one for each banner entry kind.
     */
    companion object {
        const val TYPE_NOVEL = 1
        const val TYPE_EFFECT = 2
        const val TYPE_EFFECT_CARTOON = 3
        const val TYPE_IMG2VIDEO = 4
        const val TYPE_GEN_MUSIC = 5
    }
}
