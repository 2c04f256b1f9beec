/*
 * Builds a JSON ad request that describes one ad slot, the host app, the device and its network,
 * and a position, then posts it and hands the parsed reply to the caller's callback. A single
 * shared instance, created on first use, does all of this in requestAdConfig. The body is
 * assembled as nested AdRequestBody objects and serialized with fastjson. It is then rewrapped as
 * an org.json object for the Volley-based NetRequest builder, and the JSON reply is parsed back
 * into a BidResponse.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetCallback;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigRequest extends BaseNetController {
    private AdConfigRequest() {
        super(SceneAdSdk.getApplication());
    }

    /**
     * The JVM initializes this holder only when getInstance first touches it, so the instance is
     * built lazily and exactly once, and concurrent callers get the same object.
     */
    private static class InstanceHolder {

        private static final AdConfigRequest INSTANCE = new AdConfigRequest();
    }

    public static AdConfigRequest getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    protected String getFunName() {
        // requestAdConfig joins its URL directly from the host and two path parts and never reads
        // this value.
        return null;
    }

    /**
     * Fills one request item plus the app, device, id and position info, then sends a POST. The
     * listener gets onSuccess with the parsed BidResponse or onFail with the Volley error message,
     * through Volley callbacks after this method has returned.
     */
    public final void requestAdConfig(String appId, String slotId, String positionId, NetCallback<BidResponse> listener) {
        AdRequestBody adRequestBody = new AdRequestBody();
        //信息赋值
        AdRequestBody.RequestItem requestItem = new AdRequestBody.RequestItem();
        requestItem.adType = StringCipher.decryptText("");
        AdRequestBody.RequestItem.ScreenSize screenSize = new AdRequestBody.RequestItem.ScreenSize();
        // The slot size uses ScreenUtils' app screen size, while deviceInfo below uses
        // ScreenUtils' full screen size, so the two pairs can differ.
        screenSize.height = ScreenUtils.getAppScreenHeight();
        screenSize.width = ScreenUtils.getAppScreenWidth();
        requestItem.screenSize = screenSize;
        requestItem.slotId = slotId;
        // Exactly one item is sent per call, and it wraps the given slotId.
        List<AdRequestBody.RequestItem> list = new ArrayList<>();
        list.add(requestItem);
        adRequestBody.requestItems = list;

        //信息赋值
        AdRequestBody.AppInfo appInfo = new AdRequestBody.AppInfo();
        appInfo.appId = appId;
        appInfo.packageName = AppUtils.getAppPackageName();
        appInfo.appName = AppUtils.getAppName();
        adRequestBody.appInfo = appInfo;

        AdRequestBody.DeviceInfo deviceInfo = new AdRequestBody.DeviceInfo();
        //信息赋值
        deviceInfo.userAgent = Machine.getUserAgentWeb();

        deviceInfo.screenHeight = ScreenUtils.getScreenHeight();
        deviceInfo.screenWidth = ScreenUtils.getScreenWidth();
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        // Maps the reported network type to a numeric code: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6,
        // and every other type 0. A phone on 4G therefore sends connectionType 6.
        if (type == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            deviceInfo.connectionType = 1;
        } else if (type == NetworkUtils.NetworkType.NETWORK_WIFI) {// wifi net
            deviceInfo.connectionType = 2;
        } else if (type == NetworkUtils.NetworkType.NETWORK_2G) {// 2g
            deviceInfo.connectionType = 4;
        } else if (type == NetworkUtils.NetworkType.NETWORK_3G) {// 3g
            deviceInfo.connectionType = 5;
        } else if (type == NetworkUtils.NetworkType.NETWORK_4G) {// 4g
            deviceInfo.connectionType = 6;
        } else {
            deviceInfo.connectionType = 0;
        }
        deviceInfo.imei = Machine.getIMEI(SceneAdSdk.getApplication());
        AdRequestBody.DeviceInfo.DeviceExtra deviceExtra = new AdRequestBody.DeviceInfo.DeviceExtra();
        deviceExtra.extraValue = StringCipher.decryptText("");
        deviceInfo.deviceExtra = deviceExtra;
        deviceInfo.manufacturer = android.os.Build.MANUFACTURER;
        deviceInfo.model = android.os.Build.MODEL;
        deviceInfo.osName = StringCipher.decryptText("");
        deviceInfo.osVersion = android.os.Build.VERSION.RELEASE;
        deviceInfo.bootId = StringCipher.decryptText("");
        deviceInfo.ipAddress = StringCipher.decryptText("");

        AdRequestBody.DeviceInfo.IdInfo idInfo = new AdRequestBody.DeviceInfo.IdInfo();
        // The OAID comes from the SDK's device-id info, and the unique id from NetUrlUtils for the
        // application context.
        idInfo.oaid = SceneAdSdk.getMdidInfo().getOaid();
        idInfo.uniqueId = NetUrlUtils.getUniqueId(SceneAdSdk.getApplication());
        deviceInfo.idInfo = idInfo;

        adRequestBody.deviceInfo = deviceInfo;
        AdRequestBody.PositionInfo positionInfo = new AdRequestBody.PositionInfo();
        positionInfo.positionId= positionId;

        adRequestBody.positionInfo = positionInfo;
        String url = NetUrlUtils.joinUrl(NetUrlUtils.getHost(),
                StringCipher.decryptText(""),
                StringCipher.decryptText(""));
        try {
            // fastjson writes the body to a string, which is parsed again into org.json's
            // JSONObject because the builder's json() takes that type.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(adRequestBody));
            NetRequest.requestBuilder(mContext).url(url).json(jsonObject).method(Request.Method.POST).success(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The reply is turned back into text and parsed by fastjson into BidResponse
                    // before it reaches the caller.
                    listener.onSuccess(JSON.parseObject(response.toString(), BidResponse.class));
                }
            }).fail(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listener.onFail(error.getMessage());
                }
            }).build().request();
        } catch (JSONException e) {
        }
    }
}
