package com.meicam.sdk;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's caption on a timeline (see NvsStreamingContext): it keeps its text,
 * times and style, and is not drawn. Its box is laid out as one line of square characters of its
 * font size (1.2 times as high), centred on the picture, then scaled and moved as it is told.
 */
public class NvsTimelineCaption {
    private final String text;
    private final long inPoint;
    private final long duration;
    private float fontSize = 40;
    private NvsColor textColor = new NvsColor(1, 1, 1, 1);
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private float scaleX = 1;
    private float scaleY = 1;
    private final PointF translation = new PointF();

    NvsTimelineCaption(String text, long inPoint, long duration) {
        this.text = text == null ? "" : text;
        this.inPoint = inPoint;
        this.duration = duration;
    }

    public String getText() {
        return text;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return inPoint + duration;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public NvsColor getTextColor() {
        return textColor;
    }

    public void setTextColor(NvsColor textColor) {
        this.textColor = textColor;
    }

    public boolean getBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean getItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean getUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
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

    public PointF getCaptionTranslation() {
        return new PointF(translation.x, translation.y);
    }

    /**
     * Moves the caption by the offset.
     */
    public void translateCaption(PointF offset) {
        translation.offset(offset.x, offset.y);
    }

    /**
     * Scales the caption about the anchor (canonical coordinates), which stays where it is.
     */
    public void scaleCaption(float scale, PointF anchor) {
        scaleX *= scale;
        scaleY *= scale;
        translation.set(anchor.x + (translation.x - anchor.x) * scale, anchor.y + (translation.y - anchor.y) * scale);
    }

    /**
     * Top-left, bottom-left, bottom-right, top-right, in canonical coordinates.
     */
    public List<PointF> getBoundingRectangleVertices() {
        float w = fontSize * Math.max(1, text.codePointCount(0, text.length())) * scaleX / 2;
        float h = fontSize * 1.2f * scaleY / 2;
        float x = translation.x, y = translation.y;
        List<PointF> vertices = new ArrayList<>();
        vertices.add(new PointF(x - w, y + h));
        vertices.add(new PointF(x - w, y - h));
        vertices.add(new PointF(x + w, y - h));
        vertices.add(new PointF(x + w, y + h));
        return vertices;
    }
}
