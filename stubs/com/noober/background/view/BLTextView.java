package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for BackgroundLibrary's BLTextView (JitPack only): a plain AppCompatTextView. The library's
 * bl_* XML attributes (backgrounds drawn from XML) are not read.
 */
public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
