package com.calvirix.digital_human.widget;

import android.graphics.PointF;

import java.util.List;

/**
 * A thing on the preview that the user can pick and move: a clip, the caption, the mask area.
 * Coordinates are the timeline's, with the origin at the centre of the picture and y growing
 * upwards; the bound lists the corners top-left, bottom-left, bottom-right, top-right.
 * (Java, so that Kotlin implementations may give the getters as functions or as properties.)
 */
public interface PreviewWidget {

    PreviewWidgetType getPreviewType();

    List<PointF> getBound();

    float getScale();

    float getTranslateX();

    float getTranslateY();

    /** Multiplies the current size by scale. */
    void scale(float scale);

    default void scale(float scaleX, float scaleY) {
        scale(scaleX);
    }

    /** A pinch on a VERTICAL_SCALE widget; the others ignore it. */
    default void verticalScale(float scale) {
    }

    /** Moves by the given distances. */
    void translate(float xDis, float yDis);
}
