/*
 * Builder collects the options FaceDetector reads; unlike ML Kit's builder, it has no landmark,
 * contour, classification or minimum face size settings.
 */
package com.google.mlkit.vision.face;

import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's FaceDetectorOptions (see FaceDetector): the performance mode, whether faces
 * get tracking ids, and the executor the detection runs on.
 */
public class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    final int performanceMode;
    final boolean trackingEnabled;
    final Executor executor;

    private FaceDetectorOptions(Builder builder) {
        performanceMode = builder.performanceMode;
        trackingEnabled = builder.trackingEnabled;
        executor = builder.executor;
    }

    public static class Builder {
        private int performanceMode = PERFORMANCE_MODE_FAST;
        private boolean trackingEnabled;
        private Executor executor;

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public Builder enableTracking() {
            trackingEnabled = true;
            return this;
        }

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
