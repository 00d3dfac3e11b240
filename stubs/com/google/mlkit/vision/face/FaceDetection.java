package com.google.mlkit.vision.face;

/** Stand-in for ML Kit's FaceDetection entry point (see FaceDetector). */
public class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
