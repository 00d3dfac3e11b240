package com.meicam.sdk;

import android.graphics.PointF;

/**
 * Stand-in for the Meishe SDK's timeline caption (see NvsStreamingContext): a text over a range of
 * the timeline with its style and offset, kept by the timeline and not drawn.
 */
public class NvsTimelineCaption extends NvsFx {
    private String text;
    private final long inPoint;
    private final long outPoint;
    private int textAlignment;
    private NvsColor textColor;
    private float fontSize;
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private final PointF translation = new PointF();

    NvsTimelineCaption(String text, long inPoint, long duration) {
        this.text = text;
        this.inPoint = inPoint;
        this.outPoint = inPoint + duration;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public int getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(int textAlignment) {
        this.textAlignment = textAlignment;
    }

    public void setTextColor(NvsColor textColor) {
        this.textColor = textColor;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    /**
     * Moves the caption by the offset (timeline pixels), adding to earlier moves.
     */
    public void translateCaption(PointF offset) {
        translation.offset(offset.x, offset.y);
    }
}
