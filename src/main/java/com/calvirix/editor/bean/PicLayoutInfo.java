/*
 * Describes one picture layer, taken from a file path or an app resource, by two rectangles: the
 * part of the picture to take (srcRect) and where and how large it appears on the output canvas
 * (layoutRect). The constructors read only the picture's pixel size, not its pixels. The
 * one-argument constructors start both rectangles as the whole picture trimmed to even sizes.
 * offset() and scale() move only the layout rectangle, so the crop area stays in the picture's own
 * pixels.
 */
package com.calvirix.editor.bean;

import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.calvirix.architecture.base.LibActivity;
import com.calvirix.architecture.tools.ActivityStack;

import java.util.Objects;

public class PicLayoutInfo extends LayoutInfo {
    private String path;
    private int resId;
    private Rect srcRect;
    private Rect layoutRect;
    private int picRawWidth;
    private int picRawHeight;

    public PicLayoutInfo(int resId) {
        this.resId = resId;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding bounds only fills outWidth and outHeight without allocating a bitmap.
        options.inJustDecodeBounds = true;
        LibActivity topActivity = ActivityStack.INSTANCE.getTopActivity();
        // This needs a live top activity for its resources; requireNonNull throws
        // NullPointerException when there is none.
        BitmapFactory.decodeResource(Objects.requireNonNull(topActivity).getResources(), resId, options);
        picRawWidth = options.outWidth;
        picRawHeight = options.outHeight;

        //确保宽高为偶数
        if(picRawWidth > 0 && picRawWidth % 2 != 0) picRawWidth -= 1;
        if(picRawHeight > 0 && picRawHeight % 2 != 0) picRawHeight -= 1;
        srcRect = new Rect(0, 0, picRawWidth, picRawHeight);
        layoutRect = new Rect(0, 0, picRawWidth, picRawHeight);
    }

    public PicLayoutInfo(String path) {
        this.path = path;
        getPicRawDimen();
        // The > 0 guard skips the trim when decoding failed and left a non-positive size; a width
        // of 1081 becomes 1080.
        if(picRawWidth > 0 && picRawWidth % 2 != 0) picRawWidth -= 1;
        if(picRawHeight > 0 && picRawHeight % 2 != 0) picRawHeight -= 1;

        srcRect = new Rect(0, 0, picRawWidth, picRawHeight);
        layoutRect = new Rect(0, 0, picRawWidth, picRawHeight);
    }

    public PicLayoutInfo(String path, Rect srcRect, Rect dst) {
        this.path = path;
        getPicRawDimen();

        // Both rectangles are kept exactly as given, without the even trim that the setters apply.
        this.srcRect = srcRect;
        layoutRect = dst;
    }

    /**
     * Fills the raw size from the file at path; when the decode fails, the sizes keep whatever
     * BitmapFactory reports.
     */
    private void getPicRawDimen() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        picRawWidth = options.outWidth;
        picRawHeight = options.outHeight;
    }

    @Override
    public void scale(float ratio) {
        // Rect fields are ints, so each *= truncates: a left of 101 at 0.5 becomes 50, and the
        // scaled width can end up odd.
        layoutRect.left *= ratio;
        layoutRect.top *= ratio;
        layoutRect.right *= ratio;
        layoutRect.bottom *= ratio;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public Rect getSrcRect() {
        return srcRect;
    }

    @Override
    public Rect getLayoutRect() {
        return layoutRect;
    }

    public int getPicRawWidth() { return picRawWidth;}

    public int getPicRawHeight() { return picRawHeight;}

    @Override
    public void offset(int xOffset, int yOffset) {
        // Moves the layout rectangle only; srcRect stays in the picture's own coordinates for the
        // crop.
        layoutRect.offset(xOffset, yOffset);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSrcRect(Rect srcRect) {
        // Trims the passed Rect itself by one on the right or bottom, so the caller's object
        // changes too.
        if(srcRect.width() % 2 != 0) srcRect.right -= 1;
        if(srcRect.height() % 2 != 0) srcRect.bottom -= 1;
        this.srcRect = srcRect;
    }

    public void setLayoutRect(Rect layoutRect) {
        // Same even trim as setSrcRect; a 101x50 layout becomes 100x50.
        if(layoutRect.width() % 2 != 0) layoutRect.right -= 1;
        if(layoutRect.height() % 2 != 0) layoutRect.bottom -= 1;
        this.layoutRect = layoutRect;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
