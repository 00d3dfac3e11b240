package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * Stand-in for the Douyin open SDK's share entry (no registry serves that SDK): hands out the API
 * object that com.calvirix.share.ShareUtil shares through.
 */
public class DouYinOpenApiFactory {
    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi(activity);
    }
}
