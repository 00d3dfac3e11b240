package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for BackgroundLibrary's BLImageView (JitPack only): a plain AppCompatImageView. The library's
 * bl_* XML attributes (backgrounds drawn from XML) are not read.
 */
public class BLImageView extends AppCompatImageView {
    public BLImageView(Context context) {
        super(context);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
