/*
 * Chained setters collect the corner radius, stroke width and the selected and unselected fill and
 * stroke colours; build() then makes a StateListDrawable of two GradientDrawables that share
 * radius and stroke width, with the selected one added first so it is matched ahead of the
 * catch-all state.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Stand-in for BackgroundLibrary's DrawableCreator (JitPack only): builds the background asked
 * for, a rounded shape whose fill and border colours follow the view's selected state. Sizes are
 * pixels. The text colours belong to the text, not to the background: build() leaves them out.
 */
public class DrawableCreator {
    private DrawableCreator() {
    }

    public static class Builder {
        private int cornersRadius;
        private int strokeWidth;
        private int selectedSolidColor;
        private int unSelectedSolidColor;
        private int selectedStrokeColor;
        private int unSelectedStrokeColor;
        private int selectedTextColor;
        private int unSelectedTextColor;

        public Builder setCornersRadius(int radius) {
            cornersRadius = radius;
            return this;
        }

        public Builder setStrokeWidth(int width) {
            strokeWidth = width;
            return this;
        }

        public Builder setSelectedSolidColor(int selectedColor, int unSelectedColor) {
            selectedSolidColor = selectedColor;
            unSelectedSolidColor = unSelectedColor;
            return this;
        }

        public Builder setSelectedStrokeColor(int selectedColor, int unSelectedColor) {
            selectedStrokeColor = selectedColor;
            unSelectedStrokeColor = unSelectedColor;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            selectedTextColor = color;
            return this;
        }

        public Builder setUnSelectedTextColor(int color) {
            unSelectedTextColor = color;
            return this;
        }

        public Drawable build() {
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_selected}, shape(selectedSolidColor, selectedStrokeColor));
            drawable.addState(new int[]{}, shape(unSelectedSolidColor, unSelectedStrokeColor));
            return drawable;
        }

        private GradientDrawable shape(int solidColor, int strokeColor) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(cornersRadius);
            shape.setColor(solidColor);
            shape.setStroke(strokeWidth, strokeColor);
            return shape;
        }
    }
}
