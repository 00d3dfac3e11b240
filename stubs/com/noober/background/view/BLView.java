package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for BackgroundLibrary's BLView (JitPack only): a plain View. The library's
 * bl_* XML attributes (backgrounds drawn from XML) are not read.
 */
public class BLView extends View {
    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
