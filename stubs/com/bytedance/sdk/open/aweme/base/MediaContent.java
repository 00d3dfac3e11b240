package com.bytedance.sdk.open.aweme.base;

/** Stand-in for the Douyin open SDK's shared content (see com.bytedance.sdk.open.douyin.DouYinOpenApiFactory): a VideoObject or an ImageObject. */
public class MediaContent {
    public Object mMediaObject;
}
