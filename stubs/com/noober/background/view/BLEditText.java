package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for BackgroundLibrary's BLEditText (JitPack only): a plain AppCompatEditText. The library's
 * bl_* XML attributes (backgrounds drawn from XML) are not read.
 */
public class BLEditText extends AppCompatEditText {
    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
