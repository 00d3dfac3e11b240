package com.meicam.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Meishe SDK's preview surface (see NvsStreamingContext): the engine that draws
 * a timeline into it is native, so this view stays black; it keeps its fill mode.
 */
public class NvsLiveWindow extends View {
    private int fillMode;

    public NvsLiveWindow(Context context) {
        this(context, null);
    }

    public NvsLiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public int getFillMode() {
        return fillMode;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }
}
