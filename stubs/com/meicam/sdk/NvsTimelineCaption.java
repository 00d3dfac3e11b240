package com.meicam.sdk;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's caption on a timeline (see NvsStreamingContext): kept with its
 * text, time range, scale and translation (from the middle of the timeline, y up); not drawn, so
 * its box has no size and stands at its translation.
 */
public class NvsTimelineCaption {
    private final String text;
    private final long inPoint;
    private final long outPoint;
    private final PointF translation = new PointF();
    private float scaleX = 1;
    private float scaleY = 1;

    NvsTimelineCaption(String text, long inPoint, long duration) {
        this.text = text;
        this.inPoint = inPoint;
        this.outPoint = inPoint + duration;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    /**
     * Moves it by the offset.
     */
    public void translateCaption(PointF offset) {
        translation.offset(offset.x, offset.y);
    }

    /**
     * Its four corners (canonical space), all at its translation.
     */
    public List<PointF> getBoundingRectangleVertices() {
        List<PointF> corners = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            corners.add(new PointF(translation.x, translation.y));
        }
        return corners;
    }
}
