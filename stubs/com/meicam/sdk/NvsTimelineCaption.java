package com.meicam.sdk;

import android.graphics.PointF;

import java.util.List;

/**
 * Stand-in for the Meishe SDK's caption on a timeline (see NvsStreamingContext): kept with its
 * text, time range, colours, outline, scale and translation (from the middle of the timeline, y
 * up); not drawn. Its box is one font size high and one font size wide per character of the
 * text, scaled and moved as it is told.
 */
public class NvsTimelineCaption {
    private static final float FONT_SIZE = 72f;

    private final String text;
    private final long inPoint;
    private final long outPoint;
    private final PointF translation = new PointF();
    private float scaleX = 1;
    private float scaleY = 1;
    private NvsColor textColor = new NvsColor(1, 1, 1, 1);
    private boolean drawOutline;
    private NvsColor outlineColor = new NvsColor(0, 0, 0, 1);
    private float outlineWidth;

    NvsTimelineCaption(String text, long inPoint, long duration) {
        this.text = text == null ? "" : text;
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
     * The corners of its box (canonical space): top left, bottom left, bottom right, top right.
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
