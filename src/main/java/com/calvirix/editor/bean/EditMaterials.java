/*
 * Base description of an edit job: a type code from the TYPE_ constants, the output duration, the
 * overall width and height, a rotation, a width ratio and a list of temporary files. getFfmpegCmd
 * and getVideoPath return null in this class, so a command or path comes only from an override.
 */
package com.calvirix.editor.bean;

import java.io.File;
import java.util.ArrayList;

public class EditMaterials {
    /**
     * 纯视频编辑
     */
    public static final int TYPE_ONLY_VIDEO = 0;
    /**
     * 图片+视频编辑
     */
    public static final int TYPE_PIC_VIDEO = 1;
    /**
     * 视频+视频编辑
     */
    public static final int TYPE_VIDEO_VIDEO = 2;
    /**
     * 多个视频在单个画面，逐个播放并自动换行
     */
    public static final int TYPE_MULTI_VIDEO = 3;
    /**
     * 多个视频在一定的时间内完全播放
     */
    public static final int TYPE_MULTI_VIDEO_IN_TIME = 4;
    /**
     * 多个视频在单个画面，逐个播放，剩下背景色块内填充毛玻璃
     */
    public static final int TYPE_VIDEO_WITH_PIC_BACKGROUND = 5;
    /**
     * 多张图片在一定时间内播放完
     */
    public static final int TYPE_PIC_VIDEO_IN_TIME = 6;
    /**
     * 多张图片在单个画面内逐个播放，头尾相连
     */
    public static final int TYPE_PIC_IN_VIDEO = 7;

    /**
     * 多张视频在单个画面内逐个播放，头尾相连
     */
    public static final int TYPE_VIDEO_MIRROR = 8;

    /**
     * 多张gif图在单格个视频画面内逐个播放，头尾相连
     */
    public static final int TYPE_GIF_IN_VIDEO = 9;

    protected ArrayList<String> mTempFiles = new ArrayList<>();
    protected float mDurationS;
    protected int mTotalWidth;
    protected int mTotalHeight;
    protected int mType;
    /**
     * Rotation starts at 0 and the width ratio at 1.0 until they are changed.
     */
    protected int rotation = 0;
    protected float mWidthRatio = 1.0f;

    /**
     * Deletes each listed path that still exists and skips missing ones. The list itself is not
     * cleared, so a second call just rechecks the same paths.
     */
    public void deleteTempFiles() {
        for (String temp : mTempFiles) {
            File file = new File(temp);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public float getDurationS() {
        return mDurationS;
    }

    public String[] getFfmpegCmd(String outPutStr) {
        return null;
    }

    public int getRotation() {
        return rotation;
    }

    public int getTotalHeight() {
        return mTotalHeight;
    }

    public int getTotalWidth() {
        return mTotalWidth;
    }

    public int getType() {
        return mType;
    }

    public String getVideoPath() {
        return null;
    }

    public float getWidthRatio() {
        return mWidthRatio;
    }

}
