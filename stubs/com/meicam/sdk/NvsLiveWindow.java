package com.meicam.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Meishe SDK's preview surface (see NvsStreamingContext): a plain view, as the
 * stand-in draws no frames; it keeps its fill mode.
 */
public class NvsLiveWindow extends View {
    private int fillMode;

    public NvsLiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public int getFillMode() {
        return fillMode;
    }
}
