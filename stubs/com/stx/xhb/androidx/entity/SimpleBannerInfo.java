package com.stx.xhb.androidx.entity;

/**
 * Stand-in for XBanner's SimpleBannerInfo (XBanner is served only by JitPack): a banner item whose
 * subclass gives only the picture; it has no title.
 */
public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
