package com.google.mlkit.vision.face;

import android.graphics.Rect;

/**
 * Stand-in for ML Kit's Face (see FaceDetector): the face's box in the upright image and its
 * tracking id (null unless the detector tracks faces). The frontal cascade that finds the faces
 * tells no head pose: it finds faces that look at the camera, upright, so the Euler angles are
 * reported as 0 (head straight).
 */
public class Face {
    private final Rect boundingBox;
    private final Integer trackingId;

    Face(Rect boundingBox, Integer trackingId) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Integer getTrackingId() {
        return trackingId;
    }

    public float getHeadEulerAngleX() {
        return 0f;
    }

    public float getHeadEulerAngleY() {
        return 0f;
    }

    public float getHeadEulerAngleZ() {
        return 0f;
    }
}
