package com.meicam.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Meishe SDK's preview view (see NvsStreamingContext): a plain view in its
 * background colour, on which nothing of the timeline is drawn. It maps points between the
 * timeline's canonical space (origin in the middle, y up, one unit a pixel of the timeline) and
 * its own pixels by its fill mode: 0 fills the view (cropping), 1 fits the timeline in it, 2
 * stretches the timeline over it.
 */
public class NvsLiveWindow extends View {
    private int fillMode;
    NvsTimeline timeline;

    public NvsLiveWindow(Context context) {
        super(context);
    }

    public NvsLiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public int getFillMode() {
        return fillMode;
    }

    /**
     * Channels in 0..1.
     */
    public void setBackgroundColor(float r, float g, float b) {
        setBackgroundColor(Color.rgb(Math.round(r * 255), Math.round(g * 255), Math.round(b * 255)));
    }

    public PointF mapCanonicalToView(PointF canonical) {
        float[] s = scales();
        return new PointF(getWidth() / 2f + canonical.x * s[0], getHeight() / 2f - canonical.y * s[1]);
    }

    public PointF mapViewToCanonical(PointF view) {
        float[] s = scales();
        return new PointF((view.x - getWidth() / 2f) / s[0], (getHeight() / 2f - view.y) / s[1]);
    }

    /**
     * View pixels per canonical unit, x and y; 1 while no timeline is connected.
     */
    private float[] scales() {
        NvsVideoResolution res = timeline == null ? null : timeline.getVideoRes();
        if (res == null || res.imageWidth <= 0 || res.imageHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return new float[]{1, 1};
        }
        float x = getWidth() / (float) res.imageWidth, y = getHeight() / (float) res.imageHeight;
        if (fillMode == 0 || fillMode == 1) {
            x = y = fillMode == 0 ? Math.max(x, y) : Math.min(x, y);
        }
        return new float[]{x, y};
    }
}
