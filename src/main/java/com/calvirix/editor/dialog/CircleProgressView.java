/*
 * Draws a ring progress indicator. A gray full-circle track comes first, then a gradient arc with
 * a solid blur glow, drawn clockwise from the top with a sweep of progress/maxProgress of 360
 * degrees. An optional centered progress number is drawn as well. The constructor reads the ring
 * width and text visibility from attributes. Each onDraw recomputes the geometry from the measured
 * size, inset by half the stroke plus padding.
 */
package com.calvirix.editor.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.calvirix.editor.R;

/**
 * 带渐变色和辉光效果的圆形进度条
 */
public class CircleProgressView extends View {

    /**
     * 设置黑粗体大小
     */
    private int textStrokeWidth = 10;
    /**
     * 设置总进度大小
     */
    private float maxProgress;
    /**
     * 设置当前进度大小
     */
    private float progress;
    /**
     * 设置圈的宽度
     */
    private int strokeWidth = 16;
    /**
     * 设置view的padding值
     */
    private int padding = 100;
    /**
     * 是否显示中间的进度
     */
    private boolean showText = true;
    private float viewWidth;
    private float viewHeight;

    /**
     * 画圆所在的距形区域
     */
    private final RectF arcRect;

    /**
     * 渐变色
     */
    private int[] gradientColors = new int[]{Color.parseColor("#BD10E0"), Color.parseColor("#F50D86")};
    private final Paint arcPaint;
    private final Paint textPaint;

    /**
     * Ring width defaults to 6 dp and is rounded to the nearest pixel; any nonzero text-visibility
     * value hides the number. This only constructor always replaces the field defaults, setting
     * text stroke to 10 dp and padding to 20 dp.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray localTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EditorCircleProgressView);
        float arch_width = localTypedArray.getDimension(
                R.styleable.EditorCircleProgressView_ui_progress_line_width, dpToPx(6));
        int show_text = localTypedArray.getInt(
                R.styleable.EditorCircleProgressView_ui_progress_text_visibility,
                0);

        if (show_text != 0) {
            showText = false;
        }

        localTypedArray.recycle();

        arcRect = new RectF();
        arcPaint = new Paint();
        textPaint = new Paint();

        strokeWidth = (int) (arch_width + 0.5f);
        textStrokeWidth = dpToPx(10);
        padding = dpToPx(20);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewWidth = getMeasuredWidth();

        viewHeight = getMeasuredHeight();

        //注意：由于会用到blur，需要关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 用于定义的圆弧的形状和大小的界限
        arcRect.left = strokeWidth / 2 + padding;
        // Insetting every edge by half the stroke keeps the stroke inside the view. strokeWidth /
        // 2 is integer division, so 17 px gives 8, and with 60 px padding the top edge lands at
        // 68.
        arcRect.top = strokeWidth / 2 + padding;
        arcRect.right = viewWidth - strokeWidth / 2 - padding;
        arcRect.bottom = viewHeight - strokeWidth / 2 - padding;

        //绘制文字，百分比形式展示
        if (showText) {
            textPaint.setAntiAlias(true);
            textPaint.setStrokeWidth(textStrokeWidth);
            textPaint.setTypeface(Typeface.DEFAULT);
            // Shows progress truncated to an int rather than relative to maxProgress, so it reads
            // as a percentage only when the maximum is 100; 37.8 prints as 37%.
            String strProgress = (int) progress + "%";
            // Text size is one sixth of the height, with the baseline a third of that below
            // center, so a 300 px view uses 50 px text with its baseline near 166.7.
            float textSize = viewHeight / 6;
            textPaint.setTextSize(textSize);
            int textWidth = (int) textPaint.measureText(strProgress, 0, strProgress.length());
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.WHITE);
            canvas.drawText(strProgress, viewWidth / 2.0f - textWidth / 2,
                    viewHeight / 2 + textSize / 3, textPaint);
        }

        //绘制默认的圆弧
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(Color.parseColor("#979797"));
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        //使画笔为圆头，开始和结束处就成为了半圆效果
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // The same paint still carries the blur and gradient from the previous draw, so both are
        // cleared before the gray track is drawn.
        arcPaint.setMaskFilter(null);
        arcPaint.setShader(null);
        //画外面的圆弧
        canvas.drawArc(arcRect, 0 - 90, 360, false, arcPaint);

        // maxProgress must be nonzero before drawing; 25 of 100 gives 0.25, a 90 degree sweep
        // starting at the top.
        float sweep = progress / maxProgress;
        //绘制值区域圆弧
        arcPaint.setColor(Color.RED);

        // The gradient runs vertically over the full view height and mirrors past its ends. With a
        // shader set, the red color above contributes only its opaque alpha.
        LinearGradient linearGradient = new LinearGradient(viewWidth / 2f, 0, viewWidth / 2f, viewHeight, gradientColors, null, Shader.TileMode.MIRROR);
        arcPaint.setShader(linearGradient);

        BlurMaskFilter blurMaskFilter1 = new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID);
        arcPaint.setMaskFilter(blurMaskFilter1);

        // 画当前进度圆弧，这里是顺时针绘制
        //设置禁用硬件加速才会看到效果
        canvas.drawArc(arcRect, 0 - 90, sweep * 360, false, arcPaint);
    }

    /**
     * dp转换成px
     */
    private static int dpToPx(float dp) {
        // Uses the system density rather than this view's context and rounds half up: 6 dp at
        // density 2.75 is 16.5, which becomes 17.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getProgress() {
        return progress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Only stores the value; nothing here triggers a redraw.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
