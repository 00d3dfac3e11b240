package com.meicam.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Meishe SDK's preview view (see NvsStreamingContext): the engine draws no
 * frames here, so the view shows its background colour only. It knows the timeline connected to
 * it, and maps the timeline's canonical coordinates (origin at the centre of the picture, y up)
 * to the view's pixels and back, with the picture placed by the fill mode: 0 fills the view
 * (cropping), 1 fits it in, 2 stretches it.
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

    public int getFillMode() {
        return fillMode;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    /**
     * Channels in 0..1.
     */
    public void setBackgroundColor(float r, float g, float b) {
        setBackgroundColor(Color.rgb(Math.round(r * 255), Math.round(g * 255), Math.round(b * 255)));
    }

    public PointF mapCanonicalToView(PointF p) {
        float[] s = scale();
        return new PointF(getWidth() / 2f + p.x * s[0], getHeight() / 2f - p.y * s[1]);
    }

    public PointF mapViewToCanonical(PointF p) {
        float[] s = scale();
        return new PointF((p.x - getWidth() / 2f) / s[0], (getHeight() / 2f - p.y) / s[1]);
    }

    /** view pixels per timeline pixel, across and down; 1 while no timeline is connected */
    private float[] scale() {
        NvsVideoResolution res = timeline == null ? null : timeline.getVideoRes();
        if (res == null || res.imageWidth <= 0 || res.imageHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return new float[]{1, 1};
        }
        float x = (float) getWidth() / res.imageWidth, y = (float) getHeight() / res.imageHeight;
        if (fillMode == 2) {
            return new float[]{x, y};
        }
        float s = fillMode == 0 ? Math.max(x, y) : Math.min(x, y);
        return new float[]{s, s};
    }
}
