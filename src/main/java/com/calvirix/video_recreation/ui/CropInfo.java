/*
 * Holds a crop Rect with an original width and height in public mutable fields, filled directly or
 * by the three-argument constructor.
 */
package com.calvirix.video_recreation.ui;

import android.graphics.Rect;

public class CropInfo {
    public int oriWidth;
    public int oriHeight;
    public Rect cropRect;

    public CropInfo() {
    }

    public CropInfo(int oriWidth, int oriHeight, Rect cropRect) {
        this.oriWidth = oriWidth;
        this.oriHeight = oriHeight;
        this.cropRect = cropRect;
    }
}
