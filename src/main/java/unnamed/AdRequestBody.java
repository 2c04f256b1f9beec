/*
 * Request body that asks the ad service for ad configuration; fastjson serializes it using the
 * short keys given in each @JSONField. The top level holds a list of impressions plus app, device
 * and position objects, and nested static classes define the fields of each one. All fields are
 * public and unchecked, so callers fill in what they have. Unset ints are written as 0, and null
 * objects are left out under fastjson's default settings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 向广告服务请求广告配置的请求体（OpenRTB 式）：广告位、应用、设备与本地广告位信息
 */
public class AdRequestBody {

    /**
     * Each item is one ad slot being requested, written under imp.
     */
    @JSONField(name = "imp")
    public List<RequestItem> requestItems;

    @JSONField(name = "app")
    public AppInfo appInfo;

    @JSONField(name = "device")
    public DeviceInfo deviceInfo;

    @JSONField(name = "position")
    public PositionInfo positionInfo;

    public static class RequestItem {

        @JSONField(name = "ad_type")
        public String adType;

        @JSONField(name = "slot_id")
        public String slotId;

        @JSONField(name = "screen")
        public ScreenSize screenSize;

        /**
         * Width and height of the slot, written as w and h.
         */
        public static class ScreenSize {

            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;
        }
    }

    public static class AppInfo {

        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "bundle")
        public String packageName;

        @JSONField(name = "name")
        public String appName;
    }

    public static class DeviceInfo {

        @JSONField(name = "ua")
        public String userAgent;

        /**
         * Screen size of the device, written as w and h at device level.
         */
        @JSONField(name = "w")
        public int screenWidth;

        @JSONField(name = "h")
        public int screenHeight;

        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "imei")
        public String imei;

        @JSONField(name = "make")
        public String manufacturer;

        @JSONField(name = "model")
        public String model;

        @JSONField(name = "os")
        public String osName;

        @JSONField(name = "osv")
        public String osVersion;

        @JSONField(name = "boot_id")
        public String bootId;

        @JSONField(name = "ip")
        public String ipAddress;

        @JSONField(name = "ext")
        public DeviceExtra deviceExtra;

        /**
         * Device identifiers grouped under ids, as oaid and unique_id.
         */
        @JSONField(name = "ids")
        public IdInfo idInfo;

        public static class DeviceExtra {

            @JSONField(name = "value")
            public String extraValue;
        }

        public static class IdInfo {

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "unique_id")
            public String uniqueId;
        }
    }

    public static class PositionInfo {

        @JSONField(name = "position_id")
        public String positionId;
    }
}
