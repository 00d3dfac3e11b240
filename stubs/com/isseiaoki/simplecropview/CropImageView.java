package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview, served by no registry
 * this build reaches): an ImageView that shows its bitmap fitted and centred, with a crop frame over
 * it that a drag inside moves and a drag at a corner resizes (keeping the crop mode's ratio), never
 * past the picture or under the minimum size. The frame starts as the initial frame rect when one
 * was given, else as the largest rect of the mode's ratio, centred and scaled by the initial frame
 * scale; a new crop mode recentres it. Crop rects are in the bitmap's pixels. No animations,
 * handles, guide lines or rotation.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        FREE, SQUARE, CIRCLE, RATIO_4_3, RATIO_3_4, RATIO_16_9, RATIO_9_16, CUSTOM
    }

    /**
     * The frame in view pixels; null until the bitmap is laid out.
     */
    public RectF mFrameRect;

    private final RectF imageRect = new RectF();
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CropMode cropMode = CropMode.FREE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private RectF initialFrameRect;
    private float initialFrameScale = 1f;
    private float minFrameSize;
    private int touchArea = -1; // 0..3 corners (lt, rt, lb, rb), 4 inside
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        minFrameSize = 50 * getResources().getDisplayMetrics().density;
        overlayPaint.setColor(0xBB000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public CropMode getCropMode() {
        return cropMode;
    }

    public void setCropMode(CropMode mode) {
        if (mode == cropMode) {
            return;
        }
        cropMode = mode;
        resetFrame(false);
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        cropMode = CropMode.CUSTOM;
        resetFrame(false);
    }

    /**
     * In bitmap pixels; applied when the bitmap is laid out.
     */
    public void setInitialFrameRect(RectF rect) {
        initialFrameRect = rect;
        resetFrame(true);
    }

    /**
     * Share (0.01 to 1) of the largest frame the picture holds.
     */
    public void setInitialFrameScale(float scale) {
        initialFrameScale = Math.max(0.01f, Math.min(1f, scale));
        resetFrame(true);
    }

    public void setMinFrameSizeInDp(int minDp) {
        minFrameSize = minDp * getResources().getDisplayMetrics().density;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetFrame(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            resetFrame(true);
        }
    }

    /**
     * The frame in bitmap pixels, rounded; null before the bitmap is laid out.
     */
    public Rect getCropRect() {
        RectF actual = getActualCropRect();
        if (actual == null) {
            return null;
        }
        return new Rect(Math.round(actual.left), Math.round(actual.top), Math.round(actual.right), Math.round(actual.bottom));
    }

    public RectF getActualCropRect() {
        Bitmap bitmap = getBitmap();
        if (mFrameRect == null || bitmap == null) {
            return null;
        }
        float scale = imageRect.width() / bitmap.getWidth();
        RectF rect = new RectF((mFrameRect.left - imageRect.left) / scale, (mFrameRect.top - imageRect.top) / scale,
                (mFrameRect.right - imageRect.left) / scale, (mFrameRect.bottom - imageRect.top) / scale);
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    /**
     * The framed part of the bitmap; in CIRCLE mode what lies outside the circle is transparent.
     */
    public Bitmap getCroppedBitmap() {
        Rect rect = getCropRect();
        if (rect == null || rect.isEmpty()) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(getBitmap(), rect.left, rect.top, rect.width(), rect.height());
        if (cropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Path path = new Path();
        path.addOval(new RectF(0, 0, rect.width(), rect.height()), Path.Direction.CW);
        canvas.clipPath(path);
        canvas.drawBitmap(cropped, 0, 0, null);
        return circle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFrameRect == null || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchArea = touchedArea(x, y);
                lastX = x;
                lastY = y;
                return touchArea != -1;
            case MotionEvent.ACTION_MOVE:
                if (touchArea == 4) {
                    move(x - lastX, y - lastY);
                } else if (touchArea != -1) {
                    resize(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                touchArea = -1;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrameRect == null) {
            return;
        }
        canvas.save();
        if (cropMode == CropMode.CIRCLE) {
            Path path = new Path();
            path.addOval(mFrameRect, Path.Direction.CW);
            canvas.clipOutPath(path);
        } else {
            canvas.clipOutRect(mFrameRect);
        }
        canvas.drawRect(imageRect, overlayPaint);
        canvas.restore();
        if (cropMode == CropMode.CIRCLE) {
            canvas.drawOval(mFrameRect, framePaint);
        } else {
            canvas.drawRect(mFrameRect, framePaint);
        }
    }

    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * Width over height of the mode; 0 for FREE.
     */
    private float ratio() {
        switch (cropMode) {
            case SQUARE:
            case CIRCLE:
                return 1f;
            case RATIO_4_3:
                return 4f / 3;
            case RATIO_3_4:
                return 3f / 4;
            case RATIO_16_9:
                return 16f / 9;
            case RATIO_9_16:
                return 9f / 16;
            case CUSTOM:
                return (float) customRatioX / customRatioY;
            default:
                return 0f;
        }
    }

    /**
     * Lays the picture out and places the frame: the initial rect when asked for and given, else
     * the mode's centred frame.
     */
    private void resetFrame(boolean useInitial) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0 || bitmap.getWidth() == 0) {
            mFrameRect = null;
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        if (useInitial && initialFrameRect != null) {
            RectF frame = new RectF(imageRect.left + initialFrameRect.left * scale, imageRect.top + initialFrameRect.top * scale,
                    imageRect.left + initialFrameRect.right * scale, imageRect.top + initialFrameRect.bottom * scale);
            if (frame.intersect(imageRect)) {
                mFrameRect = frame;
                invalidate();
                return;
            }
        }
        float ratio = ratio();
        float fw = imageRect.width();
        float fh = imageRect.height();
        if (ratio > 0) {
            if (fw / fh > ratio) {
                fw = fh * ratio;
            } else {
                fh = fw / ratio;
            }
        }
        fw *= initialFrameScale;
        fh *= initialFrameScale;
        mFrameRect = new RectF(imageRect.centerX() - fw / 2, imageRect.centerY() - fh / 2,
                imageRect.centerX() + fw / 2, imageRect.centerY() + fh / 2);
        invalidate();
    }

    private int touchedArea(float x, float y) {
        float reach = 24 * getResources().getDisplayMetrics().density;
        float[][] corners = {{mFrameRect.left, mFrameRect.top}, {mFrameRect.right, mFrameRect.top},
                {mFrameRect.left, mFrameRect.bottom}, {mFrameRect.right, mFrameRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) {
                return i;
            }
        }
        return mFrameRect.contains(x, y) ? 4 : -1;
    }

    private void move(float dx, float dy) {
        dx = Math.max(imageRect.left - mFrameRect.left, Math.min(imageRect.right - mFrameRect.right, dx));
        dy = Math.max(imageRect.top - mFrameRect.top, Math.min(imageRect.bottom - mFrameRect.bottom, dy));
        mFrameRect.offset(dx, dy);
    }

    /**
     * Moves the touched corner; the opposite corner stays. With a ratio the height follows the width.
     */
    private void resize(float dx, float dy) {
        boolean left = touchArea == 0 || touchArea == 2;
        boolean top = touchArea == 0 || touchArea == 1;
        float w = mFrameRect.width() + (left ? -dx : dx);
        float h = mFrameRect.height() + (top ? -dy : dy);
        if (ratio() > 0) {
            h = w / ratio();
        }
        RectF frame = new RectF(left ? mFrameRect.right - w : mFrameRect.left, top ? mFrameRect.bottom - h : mFrameRect.top,
                left ? mFrameRect.right : mFrameRect.left + w, top ? mFrameRect.bottom : mFrameRect.top + h);
        boolean inside = frame.left >= imageRect.left && frame.top >= imageRect.top
                && frame.right <= imageRect.right && frame.bottom <= imageRect.bottom;
        if (inside && w >= minFrameSize && h >= minFrameSize) {
            mFrameRect = frame;
        }
    }
}
