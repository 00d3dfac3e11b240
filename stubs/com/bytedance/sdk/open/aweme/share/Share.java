package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;

import java.util.ArrayList;

/** Stand-in for the Douyin open SDK's share request (see com.bytedance.sdk.open.douyin.DouYinOpenApiFactory). */
public class Share {
    public static class Request {
        public MediaContent mMediaContent;
        public ArrayList<String> mHashTagList;
    }
}
