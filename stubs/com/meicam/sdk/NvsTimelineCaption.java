package com.meicam.sdk;

import android.graphics.PointF;

import java.util.List;

/**
 * Stand-in for the Meishe SDK's caption on a timeline (see NvsStreamingContext): kept with its
 * text, time range, style (font size, colours, bold, italic, underline, alignment, outline, shadow,
 * opacity, background), scale and translation (from the middle of the timeline, y up); not drawn.
 * Its box is as wide as its longest line and as high as its lines, one font size a character,
 * scaled and moved as it is told.
 */
public class NvsTimelineCaption {
    private static final float DEFAULT_FONT_SIZE = 72f;

    private String text;
    private final long inPoint;
    private final long outPoint;
    private final PointF translation = new PointF();
    private float scaleX = 1;
    private float scaleY = 1;
    private float fontSize = DEFAULT_FONT_SIZE;
    private int textAlignment;
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private NvsColor textColor = new NvsColor(1, 1, 1, 1);
    private NvsColor backgroundColor = new NvsColor(0, 0, 0, 0);
    private boolean drawOutline;
    private NvsColor outlineColor = new NvsColor(0, 0, 0, 1);
    private float outlineWidth;
    private boolean drawShadow;
    private NvsColor shadowColor = new NvsColor(0, 0, 0, 1);
    private final PointF shadowOffset = new PointF();
    private float opacity = 1;

    NvsTimelineCaption(String text, long inPoint, long duration) {
        this.text = text == null ? "" : text;
        this.inPoint = inPoint;
        this.outPoint = inPoint + duration;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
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

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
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
     * Moves it by the offset.
     */
    public void translateCaption(PointF offset) {
        translation.offset(offset.x, offset.y);
    }

    /**
     * Scales it about the anchor (canonical space), which stays where it is.
     */
    public void scaleCaption(float scale, PointF anchor) {
        scaleX *= scale;
        scaleY *= scale;
        translation.set(anchor.x + (translation.x - anchor.x) * scale, anchor.y + (translation.y - anchor.y) * scale);
    }

    /**
     * The corners of its box (canonical space): top left, bottom left, bottom right, top right.
     */
    public List<PointF> getBoundingRectangleVertices() {
        String[] lines = text.split("\n", -1);
        int longest = 0;
        for (String line : lines) {
            longest = Math.max(longest, line.codePointCount(0, line.length()));
        }
        float halfWidth = longest * fontSize * scaleX / 2, halfHeight = lines.length * fontSize * scaleY / 2;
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

    public NvsColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(NvsColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDrawOutline(boolean drawOutline) {
        this.drawOutline = drawOutline;
    }

    public NvsColor getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineColor(NvsColor outlineColor) {
        this.outlineColor = outlineColor;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    public void setDrawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
    }

    public NvsColor getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(NvsColor shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setShadowOffset(PointF offset) {
        shadowOffset.set(offset);
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }
}
