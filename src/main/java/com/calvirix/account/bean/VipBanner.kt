/*
 * Wraps a cover string and title as an XBanner item, handing each back unchanged from the
 * interface getters.
 */
package com.calvirix.account.bean

import com.stx.xhb.androidx.entity.BaseBannerInfo

class VipBanner(private val cover: String, private val title: String) : BaseBannerInfo {

    override fun getXBannerUrl(): Any {
        return cover
    }

    override fun getXBannerTitle(): String {
        return title
    }

}
