/*
 * The inner SeekBar holds 0 to max minus min, and min is added back to every value a caller or the
 * listener sees. Unlike the library, only whole values exist, so the int and the float handed to
 * the listener are always equal.
 */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * Stand-in for BubbleSeekBar (com.xw.repo, JitPack only): an Android SeekBar that steps by 1 from
 * the layout's android:min to android:max (0 and 100 when absent). The bar is this frame's child,
 * since the float progress the app sets and reads can't share SeekBar's int getProgress(). Under
 * the bar it draws the section labels that CustomSectionTextArray gives, one per step. No bubble.
 */
public class BubbleSeekBar extends FrameLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final SeekBar bar;
    private final int min;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SparseArray<String> sectionTexts = new SparseArray<>();
    private OnProgressChangedListener onProgressChangedListener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID, "min", 0);
        int max = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID, "max", 100);
        bar = new SeekBar(context);
        bar.setMax(max - min);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onProgressChangedListener != null) {
                    onProgressChangedListener.onProgressChanged(BubbleSeekBar.this, min + progress, getProgress(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onProgressChangedListener != null) {
                    int progress = min + seekBar.getProgress();
                    onProgressChangedListener.getProgressOnActionUp(BubbleSeekBar.this, progress, getProgress());
                    onProgressChangedListener.getProgressOnFinally(BubbleSeekBar.this, progress, getProgress(), true);
                }
            }
        });
    }

    public float getProgress() {
        return min + bar.getProgress();
    }

    /** Rounds to the bar's step; the listener hears of a change, then that the value is final. */
    public void setProgress(float progress) {
        // Math.round sends 2.5f to 3 and 2.4f to 2. The SeekBar clamps anything outside its range.
        bar.setProgress(Math.round(progress) - min);
        if (onProgressChangedListener != null) {
            onProgressChangedListener.getProgressOnFinally(this, min + bar.getProgress(), getProgress(), false);
        }
    }

    public OnProgressChangedListener getOnProgressChangedListener() {
        return onProgressChangedListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        onProgressChangedListener = listener;
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        // The step count is passed as the section count, so min 1 and max 5 ask for labels 0 to 4.
        // The library passes its own section count instead.
        sectionTexts = customSectionTextArray.onCustomize(bar.getMax(), sectionTexts);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int) (textPaint.getTextSize() * 1.5f));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int sections = bar.getMax();
        float start = bar.getLeft() + bar.getPaddingLeft();
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        for (int i = 0; i <= sections && sections > 0; i++) {
            String text = sectionTexts.get(i);
            if (text != null) {
                canvas.drawText(text, start + width * i / sections, bar.getBottom() + textPaint.getTextSize(), textPaint);
            }
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }
}
