/*
 * Abstract, Serializable description of one item placed on a frame. Subclasses supply the source
 * path, the source and layout rectangles, and in-place offset and scale. This base stores display
 * options that are set separately: a shape picture path, blur with a radius, fade, a multi-screen
 * flag, transparency and a background mode.
 */
package com.calvirix.editor.bean;

import android.graphics.Rect;

import java.io.Serializable;

public abstract class LayoutInfo implements Serializable {
    public abstract String getPath();

    public abstract Rect getSrcRect();

    public abstract void offset(int px, int py);

    public abstract void scale(float factor);

    public abstract Rect getLayoutRect();

    private String shapePicPath;
    private boolean isBlur = false;
    private boolean isFade = false;
    private boolean isMultiScreen;
    /**
     * The numeric options start at 0, and shapePicPath and bgEnum stay null until their setters
     * run.
     */
    private int blurRadius = 0;
    private int transparency = 0;

    //多画面切换动画
    public enum BackgroundEnum {
        /**
         * The declaration order sets each constant's ordinal, e.g. NORMAL is 2.
         */
        BLACK_WHITE, BLURRY, NORMAL, DUAL_SCREEN, SINGLE_SCREEN
    }

    private BackgroundEnum bgEnum;

    public BackgroundEnum getBgEnum() {
        return bgEnum;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public String getShapePicPath() {
        return shapePicPath;
    }

    public int getTransparency() {
        return transparency;
    }

    public boolean isBlur() {
        return isBlur;
    }

    public boolean isFade() {
        return isFade;
    }

    public boolean isMultiScreen() {
        return isMultiScreen;
    }

    public void setBgEnum(BackgroundEnum bgEnum) {
        this.bgEnum = bgEnum;
    }

    public void setBlur(boolean blur) {
        isBlur = blur;
    }

    public void setBlurRadius(int radius) {
        blurRadius = radius;
    }

    public void setFade(boolean fade) {
        isFade = fade;
    }

    public void setMultiScreen(boolean multiScreen) {
        isMultiScreen = multiScreen;
    }

    public void setShapePicPath(String path) {
        shapePicPath = path;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

}
