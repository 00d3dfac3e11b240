package com.meicam.sdk;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's timeline caption (see NvsStreamingContext): a text shown from its
 * in point for its duration (µs), with its style and place kept, not drawn. Its place is in the
 * timeline's coordinates (origin at the centre, y up), where it starts centred; its box is as wide
 * as its longest line and as high as its lines at the font size, each times its scale.
 */
public class NvsTimelineCaption extends NvsFx {
    private static final float DEFAULT_FONT_SIZE = 72;

    private final long inPoint;
    private final long duration;
    private String text;
    private int textAlignment;
    private float fontSize = DEFAULT_FONT_SIZE;
    private float scaleX = 1;
    private float scaleY = 1;
    private final PointF translation = new PointF();
    private NvsColor textColor = new NvsColor(1, 1, 1, 1);
    private NvsColor backgroundColor = new NvsColor(0, 0, 0, 0);

    NvsTimelineCaption(String text, long inPoint, long duration) {
        this.text = text == null ? "" : text;
        this.inPoint = inPoint;
        this.duration = duration;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return inPoint + duration;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public int getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(int textAlignment) {
        this.textAlignment = textAlignment;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    /**
     * Moves the caption by the offset (timeline pixels, y up).
     */
    public void translateCaption(PointF offset) {
        translation.offset(offset.x, offset.y);
    }

    /**
     * The corners of its box: top left, bottom left, bottom right, top right.
     */
    public List<PointF> getBoundingRectangleVertices() {
        String[] lines = text.split("\n", -1);
        int longest = 0;
        for (String line : lines) {
            longest = Math.max(longest, line.codePointCount(0, line.length()));
        }
        float halfWidth = longest * fontSize * scaleX / 2;
        float halfHeight = lines.length * fontSize * scaleY / 2;
        List<PointF> vertices = new ArrayList<>();
        vertices.add(new PointF(translation.x - halfWidth, translation.y + halfHeight));
        vertices.add(new PointF(translation.x - halfWidth, translation.y - halfHeight));
        vertices.add(new PointF(translation.x + halfWidth, translation.y - halfHeight));
        vertices.add(new PointF(translation.x + halfWidth, translation.y + halfHeight));
        return vertices;
    }

    public NvsColor getTextColor() {
        return textColor;
    }

    public void setTextColor(NvsColor textColor) {
        this.textColor = textColor;
    }

    public NvsColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(NvsColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
