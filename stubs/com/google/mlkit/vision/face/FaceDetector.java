package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import org.bytedeco.javacpp.Loader;
import org.bytedeco.opencv.opencv_core.Mat;
import org.bytedeco.opencv.opencv_core.MatVector;
import org.bytedeco.opencv.opencv_core.RectVector;
import org.bytedeco.opencv.opencv_core.Size;
import org.bytedeco.opencv.opencv_face.LBPHFaceRecognizer;
import org.bytedeco.opencv.opencv_objdetect.CascadeClassifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import static org.bytedeco.opencv.global.opencv_core.CV_32SC1;
import static org.bytedeco.opencv.global.opencv_core.CV_8UC1;
import static org.bytedeco.opencv.global.opencv_core.ROTATE_180;
import static org.bytedeco.opencv.global.opencv_core.ROTATE_90_CLOCKWISE;
import static org.bytedeco.opencv.global.opencv_core.ROTATE_90_COUNTERCLOCKWISE;
import static org.bytedeco.opencv.global.opencv_core.rotate;
import static org.bytedeco.opencv.global.opencv_imgproc.equalizeHist;
import static org.bytedeco.opencv.global.opencv_imgproc.resize;

/**
 * Stand-in for Google ML Kit face detection (com.google.mlkit:face-detection, which no registry
 * serves). It hands the picture on to OpenCV (org.bytedeco:opencv): the frontal-face Haar cascade
 * that ships in OpenCV's jar finds the faces in the upright grey image, down to a tenth of the
 * image width (ML Kit's default smallest face); accurate mode searches in finer scale steps than
 * fast mode. The result comes as a play-services Task run on the options' executor.
 *
 * With tracking enabled, a face gets the id of a face this detector has seen before when OpenCV's
 * LBPH face recogniser judges them the same person (histogram distance below
 * SAME_PERSON_DISTANCE), else a new id; every face seen is remembered under its id.
 */
public class FaceDetector {
    private static final String CASCADE = "haarcascade_frontalface_alt2.xml";
    /** LBPH distances measured on photos: the same face 39-83, different people 116-154. */
    private static final double SAME_PERSON_DISTANCE = 100;
    private static final Executor DEFAULT_EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "face-detector");
        thread.setDaemon(true);
        return thread;
    });

    private final FaceDetectorOptions options;
    private CascadeClassifier cascade;
    private LBPHFaceRecognizer knownFaces;
    private int nextTrackingId;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        Executor executor = options.executor != null ? options.executor : DEFAULT_EXECUTOR;
        return Tasks.call(executor, () -> detect(image));
    }

    private synchronized List<Face> detect(InputImage image) throws IOException {
        if (cascade == null) {
            String path = "/org/bytedeco/opencv/" + Loader.getPlatform() + "/share/opencv4/haarcascades/" + CASCADE;
            cascade = new CascadeClassifier(Loader.cacheResource(path).getAbsolutePath());
        }
        List<Face> faces = new ArrayList<>();
        try (Mat grey = upright(greyOf(image.getBitmapInternal()), image.getRotationDegrees());
             RectVector found = new RectVector()) {
            equalizeHist(grey, grey);
            int minSize = grey.cols() / 10;
            boolean accurate = options.performanceMode == FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE;
            cascade.detectMultiScale(grey, found, accurate ? 1.05 : 1.1, 5, 0, new Size(minSize, minSize), new Size());
            for (long i = 0; i < found.size(); i++) {
                org.bytedeco.opencv.opencv_core.Rect box = found.get(i);
                Integer trackingId = options.trackingEnabled ? trackingIdOf(new Mat(grey, box)) : null;
                faces.add(new Face(new Rect(box.x(), box.y(), box.x() + box.width(), box.y() + box.height()), trackingId));
            }
        }
        return faces;
    }

    private static Mat greyOf(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] grey = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            grey[i] = (byte) ((((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000);
        }
        Mat mat = new Mat(height, width, CV_8UC1);
        mat.data().put(grey);
        return mat;
    }

    private static Mat upright(Mat mat, int rotationDegrees) {
        if (rotationDegrees == 0) {
            return mat;
        }
        Mat turned = new Mat();
        rotate(mat, turned, rotationDegrees == 90 ? ROTATE_90_CLOCKWISE
                : rotationDegrees == 180 ? ROTATE_180 : ROTATE_90_COUNTERCLOCKWISE);
        mat.close();
        return turned;
    }

    private int trackingIdOf(Mat face) {
        Mat sample = new Mat();
        resize(face, sample, new Size(100, 100));
        int id = -1;
        if (knownFaces == null) {
            knownFaces = LBPHFaceRecognizer.create(1, 8, 8, 8, SAME_PERSON_DISTANCE);
        } else {
            int[] label = {-1};
            double[] distance = {0};
            knownFaces.predict(sample, label, distance);
            id = label[0];
        }
        if (id < 0) {
            id = nextTrackingId++;
        }
        Mat labels = new Mat(1, 1, CV_32SC1);
        labels.ptr(0).putInt(id);
        knownFaces.update(new MatVector(sample), labels);
        return id;
    }
}
