package com.calvirix.panda_anim.widget;

import android.graphics.Rect;

/**
 * The part of a video that is shown: cropRect within a frame of oriWidth by oriHeight; no
 * cropRect means the whole frame.
 */
public class CropInfo {
    public int oriWidth;
    public int oriHeight;
    public Rect cropRect;
}
