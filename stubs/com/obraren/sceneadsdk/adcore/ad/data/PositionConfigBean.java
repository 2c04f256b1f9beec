// Stand-in for the maker's ad SDK (not rebuilt): the stored configuration of one ad position and its ad units.
package com.obraren.sceneadsdk.adcore.ad.data;

import java.util.List;

public class PositionConfigBean {
    private String adPositionId;
    private List<PositionConfigItem> adConfig;
    private boolean cache;

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    /** One ad unit of a position: its source (ad network), the network's unit id, the ad type, the position type and the bidding property. */
    public static class PositionConfigItem {
        private String adPlatform;
        private String adId;
        private int adType;
        private int positionType;
        private int property;
        private int adStyle;
        private boolean useIcon;

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getPositionType() {
            return positionType;
        }

        public void setPositionType(int positionType) {
            this.positionType = positionType;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }
    }
}
