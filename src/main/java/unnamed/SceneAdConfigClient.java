/*
 * Single network client that asks the ad server for a bid result for one ad source.
 * requestAdSource builds an AdBidRequest holding the slot, the token and one key joined from the
 * product id, source ad id and source id. It serialises the request to JSON and posts it to a URL
 * built on the configured host. The response is parsed into AdBidResult and passed to the
 * callback. A null parse result and a network error both go to onFail.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetCallback;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 广告网络请求客户端
 */
public final class SceneAdConfigClient extends BaseNetController {

    /**
     * The holder class defers creating the instance until getInstance is first called, and class
     * initialisation guarantees that creation happens only once.
     */
    private static class InstanceHolder {
        private static final SceneAdConfigClient INSTANCE = new SceneAdConfigClient();
    }
    public static SceneAdConfigClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final void requestAdSource(String slotId, String token, String sourceAdId, String sourceId, NetCallback<AdBidResult> callback) {

        AdBidRequest adBidRequest = new AdBidRequest();
        adBidRequest.slotId = slotId;
        adBidRequest.token = token;
        adBidRequest.keys = new ArrayList<>();
        adBidRequest.keys.add(StringCipher.encryptText("") + SceneAdSdk.getPrdid() + StringCipher.encryptText("") + sourceAdId + StringCipher.encryptText("") + sourceId);

        String host = NetUrlUtils.getHost();

        String url = NetUrlUtils.joinUrl(host, StringCipher.encryptText(""), StringCipher.encryptText(""));
        try {
            // fastjson serialises the request, and org.json parses that text again into the
            // JSONObject that the builder's json call takes.
            JSONObject body = new JSONObject(JSON.toJSONString(adBidRequest));

            NetRequest.requestBuilder(mContext).url(url).json(body).method(Request.Method.POST).success((jsonObject -> {
                AdBidResult result = JSON.parseObject(jsonObject.toString(), AdBidResult.class);
                if (null == result) {
                    callback.onFail(StringCipher.encryptText(""));
                    return;
                }
                callback.onSuccess(result);
            })).fail(volleyError -> callback.onFail(volleyError.getMessage())).build().request();
        } catch (Exception e) {
        }
    }

    @Override
    protected String getFunName() {
        return null;
    }

    /**
     * The constructor is private, so the holder's instance is the only one; it binds the base
     * controller to the SDK's application.
     */
    private SceneAdConfigClient() {
        super(SceneAdSdk.getApplication());
    }
}
