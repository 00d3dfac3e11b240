package com.meicam.sdk;

import android.graphics.PointF;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's timeline caption (see NvsTimeline): its text, range, colours,
 * outline, scale and offset are kept; nothing draws it. Its box, in the timeline's coordinates
 * (origin at the centre, y up), is one font size high and one font size wide per character of
 * the text, scaled and moved as it is told.
 */
public class NvsTimelineCaption {
    private static final float FONT_SIZE = 72f;

    private final String text;
    private final long inPoint;
    private final long duration;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private final PointF translation = new PointF();
    private NvsColor textColor = new NvsColor(1, 1, 1, 1);
    private boolean drawOutline;
    private NvsColor outlineColor = new NvsColor(0, 0, 0, 1);
    private float outlineWidth;

    NvsTimelineCaption(String text, long inPoint, long duration) {
        this.text = text == null ? "" : text;
        this.inPoint = inPoint;
        this.duration = duration;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    /**
     * Moves the caption by the offset.
     */
    public void translateCaption(PointF offset) {
        translation.offset(offset.x, offset.y);
    }

    /**
     * Top left, bottom left, bottom right, top right.
     */
    public List<PointF> getBoundingRectangleVertices() {
        float halfWidth = text.length() * FONT_SIZE * scaleX / 2, halfHeight = FONT_SIZE * scaleY / 2;
        float x = translation.x, y = translation.y;
        return List.of(new PointF(x - halfWidth, y + halfHeight), new PointF(x - halfWidth, y - halfHeight),
                new PointF(x + halfWidth, y - halfHeight), new PointF(x + halfWidth, y + halfHeight));
    }

    public NvsColor getTextColor() {
        return textColor;
    }

    public void setTextColor(NvsColor textColor) {
        this.textColor = textColor;
    }

    public void setDrawOutline(boolean drawOutline) {
        this.drawOutline = drawOutline;
    }

    public void setOutlineColor(NvsColor outlineColor) {
        this.outlineColor = outlineColor;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }
}
