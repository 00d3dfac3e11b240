package com.stx.xhb.androidx.entity;

/**
 * Stand-in for XBanner's BaseBannerInfo (XBanner is served only by JitPack): one banner item, the
 * model that the app's image loader gets.
 */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
