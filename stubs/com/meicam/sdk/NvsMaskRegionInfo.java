package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's mask of a regional effect (see NvsVideoFx): its regions, each a
 * polygon moved by a transform.
 */
public class NvsMaskRegionInfo {
    private final List<RegionInfo> regionInfoArray = new ArrayList<>();

    public List<RegionInfo> getRegionInfoArray() {
        return regionInfoArray;
    }

    public void addRegionInfo(RegionInfo regionInfo) {
        regionInfoArray.add(regionInfo);
    }

    public static class RegionInfo {
        private final int type;
        private List<NvsPosition2D> points = new ArrayList<>();
        private Transform2D transform2D;

        public RegionInfo(int type) {
            this.type = type;
        }

        public void setPoints(List<NvsPosition2D> points) {
            this.points = points;
        }

        public void setTransform2D(Transform2D transform2D) {
            this.transform2D = transform2D;
        }
    }

    public static class Transform2D {
        private final NvsPosition2D anchor;
        private final NvsPosition2D scale;
        private final float rotation;
        private final NvsPosition2D translation;

        public Transform2D(NvsPosition2D anchor, NvsPosition2D scale, float rotation, NvsPosition2D translation) {
            this.anchor = anchor;
            this.scale = scale;
            this.rotation = rotation;
            this.translation = translation;
        }
    }
}
