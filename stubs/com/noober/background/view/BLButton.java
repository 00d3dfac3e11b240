package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for BackgroundLibrary's BLButton (JitPack only): a plain AppCompatButton. The library's
 * bl_* XML attributes (backgrounds drawn from XML) are not read.
 */
public class BLButton extends AppCompatButton {
    public BLButton(Context context) {
        super(context);
    }

    public BLButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
