package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BackgroundLibrary's BLFrameLayout (JitPack only): a plain FrameLayout. The library's
 * bl_* XML attributes (backgrounds drawn from XML) are not read.
 */
public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context) {
        super(context);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
