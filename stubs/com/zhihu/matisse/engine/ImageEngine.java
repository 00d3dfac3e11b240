package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for Matisse's ImageEngine (com.zhihu.matisse, served by no registry this build reaches):
 * loads the picker's thumbnails.
 */
public interface ImageEngine {
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
