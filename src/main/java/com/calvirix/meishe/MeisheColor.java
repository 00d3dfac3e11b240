/*
 * Stores a colour as four float channels, expected in 0 to 1, and converts between Android packed
 * ARGB ints and the SDK's NvsColor. The int constructor divides each 8-bit channel by 255, and
 * getIntColor multiplies back and truncates; a null NvsColor becomes opaque black.
 */
package com.calvirix.meishe;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.meicam.sdk.NvsColor;

public class MeisheColor {
    
    public float a;
    public float r;
    public float g;
    public float b;

    public MeisheColor(float a, float r, float g, float b) {
        this.a = a;
        this.r = r;
        this.g = g;
        this.b = b;
    }

    public MeisheColor(@ColorInt int color) {
        this.a = Color.alpha(color) / 255.0f;
        this.r = Color.red(color) / 255.0f;
        this.g = Color.green(color) / 255.0f;
        this.b = Color.blue(color) / 255.0f;
    }

    public MeisheColor(@Nullable NvsColor color) {
        if (color != null) {
            this.a = color.a;
            this.r = color.r;
            this.g = color.g;
            this.b = color.b;
        } else {
            this.a = 1;
            this.r = 0;
            this.g = 0;
            this.b = 0;
        }
    }

    /**
     * Leaves every channel at 0, which is fully transparent black.
     */
    public MeisheColor() {
    }

    public NvsColor getNvsColor() {
        // NvsColor takes r, g, b, a, unlike the a, r, g, b order of this class's constructor.
        return new NvsColor(r, g, b, a);
    }
    
    @ColorInt
    public int getIntColor() {
        // The cast truncates, e.g. a=1, r=0.5 gives 255<<24 | 127<<16; the shifts neither clamp
        // nor mask, so each channel must already lie in 0 to 1.
        int mAlpha = (int) (255 * a);
        int mRed = (int) (255 * r);
        int mGreen = (int) (255 * g);
        int mBlue = (int) (255 * b);
        return mAlpha << 24 | mRed << 16 | mGreen << 8 | mBlue;
    }
}
