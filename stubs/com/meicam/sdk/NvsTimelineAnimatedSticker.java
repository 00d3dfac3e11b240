package com.meicam.sdk;

import android.graphics.PointF;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's animated sticker on a timeline (see NvsTimeline): a sticker comes
 * from a package, and as no package installs here (NvsAssetPackageManager) the timeline hands out
 * none; what one is told is kept, and its box, with no picture to size it, is the point it was
 * moved to.
 */
public class NvsTimelineAnimatedSticker extends NvsFx {
    private float scale = 1f;
    private final PointF translation = new PointF();

    NvsTimelineAnimatedSticker() {
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void translateAnimatedSticker(PointF offset) {
        translation.offset(offset.x, offset.y);
    }

    /**
     * Top left, bottom left, bottom right, top right.
     */
    public List<PointF> getBoundingRectangleVertices() {
        return List.of(new PointF(translation.x, translation.y), new PointF(translation.x, translation.y),
                new PointF(translation.x, translation.y), new PointF(translation.x, translation.y));
    }
}
