package com.meicam.sdk;

import android.graphics.BitmapFactory;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's sticker on a timeline (see NvsStreamingContext): kept with its
 * package id, time range and placement (translation from the middle of the timeline, y up; scale,
 * rotation in degrees anticlockwise, flip, z, opacity); not drawn. Its box is its picture's size
 * placed so: a custom sticker's picture is the image file it was given; a package's picture would
 * come from the package, which never installs here (see NvsAssetPackageManager), so such a
 * sticker's box has no size. Its parameters and their key frames are kept as an effect's (see
 * NvsFx).
 */
public class NvsTimelineAnimatedSticker extends NvsFx {
    private final String packageId;
    private final long inPoint;
    private final long outPoint;
    private final float width;
    private final float height;
    private final PointF translation = new PointF();
    private float scale = 1;
    private float seperatedScaleX = 1;
    private float seperatedScaleY = 1;
    private float rotationZ;
    private boolean horizontalFlip;
    private float zValue;
    private float opacity = 1;

    NvsTimelineAnimatedSticker(String packageId, long inPoint, long duration, String customImagePath) {
        this.packageId = packageId;
        this.inPoint = inPoint;
        this.outPoint = inPoint + duration;
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        if (customImagePath != null) {
            BitmapFactory.decodeFile(customImagePath, size);
        }
        this.width = Math.max(0, size.outWidth);
        this.height = Math.max(0, size.outHeight);
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public PointF getTranslation() {
        return new PointF(translation.x, translation.y);
    }

    /**
     * Moves it by the offset.
     */
    public void translateAnimatedSticker(PointF offset) {
        translation.offset(offset.x, offset.y);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Scales it by the factor about the anchor point, which stays where it is.
     */
    public void scaleAnimatedSticker(float scaleFactor, PointF anchor) {
        scale *= scaleFactor;
        translation.set(anchor.x + (translation.x - anchor.x) * scaleFactor,
                anchor.y + (translation.y - anchor.y) * scaleFactor);
    }

    public float getSeperatedScaleX() {
        return seperatedScaleX;
    }

    public void setSeperatedScaleX(float scaleX) {
        seperatedScaleX = scaleX;
    }

    public float getSeperatedScaleY() {
        return seperatedScaleY;
    }

    public void setSeperatedScaleY(float scaleY) {
        seperatedScaleY = scaleY;
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public void setRotationZ(float degrees) {
        rotationZ = degrees;
    }

    /**
     * Turns it by the angle about its middle.
     */
    public void rotateAnimatedSticker(float angle) {
        rotationZ += angle;
    }

    public boolean getHorizontalFlip() {
        return horizontalFlip;
    }

    public void setHorizontalFlip(boolean flip) {
        horizontalFlip = flip;
    }

    public float getZValue() {
        return zValue;
    }

    public void setZValue(float value) {
        zValue = value;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /**
     * The corners of its box (canonical space): top left, bottom left, bottom right, top right as
     * placed before turning; a new list on every call.
     */
    public List<PointF> getBoundingRectangleVertices() {
        float w = width * scale * seperatedScaleX / 2, h = height * scale * seperatedScaleY / 2;
        double a = Math.toRadians(rotationZ);
        float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
        List<PointF> corners = new ArrayList<>();
        for (float[] c : new float[][]{{-w, h}, {-w, -h}, {w, -h}, {w, h}}) {
            corners.add(new PointF(translation.x + c[0] * cos - c[1] * sin, translation.y + c[1] * cos + c[0] * sin));
        }
        return corners;
    }
}
