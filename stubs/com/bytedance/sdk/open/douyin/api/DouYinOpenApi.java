package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;

import java.util.ArrayList;

/**
 * Stand-in for the Douyin open SDK's API object (see DouYinOpenApiFactory). It asks the package
 * manager whether Douyin is on the phone, and shares by handing the files to Douyin's package in
 * a send intent; without Douyin there is nobody to take it.
 */
public class DouYinOpenApi {
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean isAppInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** false when no app took the request */
    public boolean share(Share.Request request) {
        Object media = request.mMediaContent == null ? null : request.mMediaContent.mMediaObject;
        ArrayList<String> paths = media instanceof VideoObject ? ((VideoObject) media).mVideoPaths
                : media instanceof ImageObject ? ((ImageObject) media).mImagePaths : null;
        if (paths == null || paths.isEmpty()) return false;
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) uris.add(Uri.parse(path));
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setPackage(DOUYIN_PACKAGE)
                .setType(media instanceof VideoObject ? "video/*" : "image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (request.mHashTagList != null) intent.putStringArrayListExtra("hashtags", request.mHashTagList);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
