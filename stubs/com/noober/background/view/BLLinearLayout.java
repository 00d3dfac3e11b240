package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for BackgroundLibrary's BLLinearLayout (JitPack only): a plain LinearLayout. The library's
 * bl_* XML attributes (backgrounds drawn from XML) are not read.
 */
public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
