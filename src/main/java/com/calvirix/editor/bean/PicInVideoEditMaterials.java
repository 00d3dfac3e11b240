/*
 * Builds the argument list for an FFmpeg call that lays still pictures over a background video.
 * The constructor probes the video through FfmpegTools for its size, rotation and duration, and
 * sets the canvas to the video's upright size. init() then moves and shrinks the background and
 * every picture layer together, so the canvas fits the target limits with even dimensions.
 * getFfmpegCmds reads those adjusted rectangles and the inherited size and duration fields to emit
 * the inputs, a crop-scale-overlay filter graph, the stream mapping and the encoder options. The
 * picture list is kept by reference, so init() changes the caller's PicLayoutInfo objects in
 * place.
 */
package com.calvirix.editor.bean;

import android.graphics.Rect;

import com.calvirix.architecture.tools.ActivityStack;
import com.calvirix.editor.utils.FfmpegTools;

import java.util.ArrayList;

public class PicInVideoEditMaterials extends EditMaterials {
    private final VideoLayoutInfo mVideoBackground;
    private final ArrayList<PicLayoutInfo> mLogoLayoutInfo;
    /**
     * Upper bound for the canvas width; the constructor overwrites it with its argument and caps
     * it at 1920.
     */
    private int mDestMaxWidth = 1080;//目标最大宽度
    private int mDestMaxHeight = 1920;//目标最大高度

    /**
     * Passes 1920 for both limits, so the canvas is held within 1920 on each side.
     */
    public PicInVideoEditMaterials(String bg, ArrayList<PicLayoutInfo> logoLayoutInfo) {
        this(bg, logoLayoutInfo, 1920, 1920);
    }

    public PicInVideoEditMaterials(String bg, ArrayList<PicLayoutInfo> logoLayoutInfo, int dstMaxWidth, int dstMaxHeight) {
        mType = 7;
        mVideoBackground = new VideoLayoutInfo();
        mVideoBackground.setPath(bg);
        // Both probes read the background file: the video info gives the stored frame size, and
        // the metadata gives the rotation and the duration in milliseconds.
        FfmpegTools.FfmpegVideoInfo videoInfo = FfmpegTools.getVideoInfo(ActivityStack.INSTANCE.getTopActivity(), bg);
        FfmpegTools.VideoMetadataInfo videoMetadataInfo = FfmpegTools.getVideoMetadataInfo(bg);
        //rotation=0、180表示宽、高的尺寸；rotation=90、270表示高、宽的尺寸
        int videoWidth;
        int videoHeight;
        // A rotation of 90 or 270 leaves 90 after % 180, so a 1920x1080 stream tagged 90 becomes a
        // 1080x1920 canvas.
        if(videoMetadataInfo.getRotation() % 180 == 90) {
            videoWidth = videoInfo.getHeight();
            videoHeight = videoInfo.getWidth();
        }
        else {
            videoWidth = videoInfo.getWidth();
            videoHeight = videoInfo.getHeight();
        }
        // Source and layout start out the same: the whole frame, unscaled, at the origin.
        mVideoBackground.setSrcRect(new Rect(0, 0, videoWidth, videoHeight));
        mVideoBackground.setLayoutRect(new Rect(0, 0, videoWidth, videoHeight));
        // Converts milliseconds to float seconds, e.g. 12500 ms gives 12.5.
        mVideoBackground.setDurationS(videoMetadataInfo.getDurationMs()/1000.0f);

        // Stored by reference; init() offsets and scales these objects in place.
        mLogoLayoutInfo = logoLayoutInfo;
        mDestMaxWidth = dstMaxWidth;
        mDestMaxHeight = dstMaxHeight;
        //确保最大值不超过极限值
        if(dstMaxWidth > 1920) {
            mDestMaxWidth = 1920;
        }
        if(dstMaxHeight > 1920) {
            mDestMaxHeight = 1920;
        }
        // init() must run after the limits are set, because it scales against them.
        init();
    }

    private void init() {
        mVideoBackground.init();
        Rect rect = mVideoBackground.getLayoutRect();
        int leftOffset = rect.left;
        int topOffset = rect.top;
        mTotalWidth = mVideoBackground.getLayoutRect().width();
        mTotalHeight = mVideoBackground.getLayoutRect().height();
        mDurationS = mVideoBackground.getDurationS();

        //存在负数完全坐标，将其移动到合适的位置
        leftOffset = leftOffset != 0 ? -leftOffset : 0;
        // Negating the background's left and top shifts every layer so the background's corner
        // lands on 0,0; a layout left of -40 moves every layer 40 px to the right.
        topOffset = topOffset != 0 ? -topOffset : 0;
        if(leftOffset != 0 || topOffset != 0) {
            for(int i=0; i<mLogoLayoutInfo.size(); i++) { //偏移所有元素
                mLogoLayoutInfo.get(i).offset(leftOffset, topOffset);
            }
            mVideoBackground.offset(leftOffset, topOffset); //偏移背景视频
        }

        //图片尺寸缩放到合适的范围
        float scaleRatio = 1.0f;
        // Width is fitted first, and then the already-scaled height is checked, so the smaller
        // ratio wins: 3840x2160 with limits 1920x1920 gives 0.5 and a 1920x1080 canvas, while
        // 1080x2400 gives 0.8 and 864x1920.
        if(mTotalWidth > mDestMaxWidth) {
            scaleRatio = mDestMaxWidth * 1.0f/mTotalWidth;
        }
        if(mTotalHeight * scaleRatio > mDestMaxHeight) {
            scaleRatio = mDestMaxHeight * 1.0f/mTotalHeight;
        }
        // Every rectangle is scaled about the canvas origin, so positions and sizes shrink
        // together.
        if(scaleRatio != 1.0f) { //缩放所有元素
            for(int i=0; i<mLogoLayoutInfo.size(); i++) {
                mLogoLayoutInfo.get(i).scale(scaleRatio);
            }
            mVideoBackground.scale(scaleRatio);
            mTotalWidth *= scaleRatio;
            mTotalHeight *= scaleRatio;
        }
        //确保宽度和高度都是偶数
        if(mTotalWidth % 2 != 0) {
            mTotalWidth -= 1;
        }
        if(mTotalHeight % 2 != 0) {
            mTotalHeight -= 1;
        }
    }

    /**
     * Returns the FFmpeg argument array; a videoEncodePixelScale at or below zero leaves the codec
     * and bitrate to FFmpeg's defaults.
     */
    public String[] getFfmpegCmds(String outputFilePath, float videoEncodePixelScale) {
        //缺陷：没有考虑旋转角度，使用avformat默认处理
        ArrayList<LayoutInfo> layers = new ArrayList<>();
        // The background must come first: it becomes FFmpeg input 0, which the filter graph and
        // the audio map rely on, and picture i of the list becomes input i+1.
        layers.add(mVideoBackground);
        layers.addAll(mLogoLayoutInfo);

        //现将所有路径填入
        ArrayList<String> ffmpegCmd = new ArrayList<>();
        for(LayoutInfo layoutInfo : layers) {
            ffmpegCmd.add("-i");
            ffmpegCmd.add(layoutInfo.getPath());
        }

        //然后配置滤镜缩放大小和位置
        ffmpegCmd.add("-filter_complex");
        // nullsrc makes a blank canvas of the final size, labelled [base], for the layers to be
        // drawn onto.
        String filterStrCmd = "nullsrc=size=" + getTotalWidth() +"x" + getTotalHeight() + " [base];";
        ArrayList<String> resolvedInputIndices = new ArrayList<>(); //调整后的输入的字符串
        for(int i=0; i<layers.size(); i++) {
            LayoutInfo layoutInfo = layers.get(i);
            Rect srcRect = layoutInfo.getSrcRect();
            Rect dstRect = layoutInfo.getLayoutRect();
            String inputSizeStr = srcRect.width() + ":" + srcRect.height() + ":" + srcRect.left + ":" + srcRect.top;
            String outSizeStr = dstRect.width() + ":" + dstRect.height();
            // Each input is cropped to its source rect and scaled to its layout size; a 200x100
            // source at 10,20 shown at 100x50 yields [1:v]crop=200:100:10:20
            // [cv:1];[cv:1]scale=100:50 [sv1];.
            filterStrCmd += "[" + (i) + ":v]crop=" + inputSizeStr + " [cv:" + i + "];" +
                    "[cv:" + i + "]scale=" + outSizeStr + " [sv" + (i) + "];";
            String tmpInput = "[sv" + (i) + "]";
            // A blurred layer gets one more stage, and the label that feeds the overlay chain
            // switches to the blurred output.
            if(layoutInfo.isBlur()) { //添加高斯模糊
                filterStrCmd += tmpInput + "gblur=sigma=30 [blurV" + (i) +"];";
                tmpInput = "[blurV" + (i) +"]";
            }
            resolvedInputIndices.add(tmpInput);
        }
        // The overlays are chained: each step draws one layer on the previous result, so later
        // list entries appear above earlier ones.
        String inputIndex = "[base]";
        String outputIndex = "";
        for(int i=0; i<layers.size(); i++) {
            String srcIndex = resolvedInputIndices.get(i);
            outputIndex = "[out" + (i) + "]";
            LayoutInfo layoutInfo = layers.get(i);
            // The background is centred on the canvas instead of being placed at its layout
            // position.
            if(i == 0) {
                //底层视频，图片默认居中显示
                filterStrCmd += inputIndex + srcIndex + " overlay=(W-w)/2 :(H-h)/2" + outputIndex;
            }
            else {
                Rect layoutRect = layoutInfo.getLayoutRect();
                // A picture is placed at its layout rectangle's top-left corner, in canvas pixels.
                filterStrCmd += inputIndex + srcIndex + " overlay=" + layoutRect.left + ":" + layoutRect.top + " " + outputIndex;
            }
            // Stages are joined with semicolons, and none follows the last one.
            if(i < layers.size() - 1) {
                filterStrCmd += ";";
            }
            inputIndex = outputIndex;
        }
        ffmpegCmd.add(filterStrCmd); //添加复合滤镜指令
        ffmpegCmd.add("-map");
        // outputIndex now names the last overlay, [outN] with N the last layer index, so only the
        // full composite is written as video.
        ffmpegCmd.add(outputIndex);
        // Audio is taken only from the background, which is input 0.
        if(mVideoBackground.isHasAudio()) {
            //Ffmpeg输入命令从0开始
            ffmpegCmd.add("-map");
            ffmpegCmd.add("0:a");
        }

        ffmpegCmd.add("-t");
        // -t ends the output at the background's duration, since the nullsrc canvas on its own has
        // no end.
        ffmpegCmd.add(getDurationS()+"");
        if(videoEncodePixelScale > 0.0f) { //指定输出视频的码率
            ffmpegCmd.add("-vcodec");
            ffmpegCmd.add("libx264");
            ffmpegCmd.add("-b:v");
            // The bitrate in bits per second grows with pixel count: 1920x1080 at 4.0 gives
            // 8294400.
            int targetBitrate = (int) (getTotalWidth() * getTotalHeight() * videoEncodePixelScale);
            ffmpegCmd.add(targetBitrate + "");
            ffmpegCmd.add("-preset");
            ffmpegCmd.add("veryfast");
        }
        // -y lets FFmpeg overwrite an existing output file.
        ffmpegCmd.add("-y");
        ffmpegCmd.add(outputFilePath);

        String[] ffmpegCmdStr = new String[ffmpegCmd.size()];
        return ffmpegCmd.toArray(ffmpegCmdStr);
    }
}
