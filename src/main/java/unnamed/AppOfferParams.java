/*
 * Holds the name, URL, app key and offer type of an app offer through plain getters and setters;
 * toJson writes out only the app key and the offer type.
 */
package unnamed;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.web.appOffer.constant.AppOfferType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOfferParams {

    private String name;
    private String url;
    private String appKey;
    /**
     * 积分墙类型
     *
     * @see AppOfferType
     */
    private String offerType = StringCipher.decryptText("");

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * The AppOfferType annotation marks the expected constants; nothing here checks the value at
     * run time.
     */
    public void setOfferType(@AppOfferType String offerType) {
        this.offerType = offerType;
    }

    /**
     * Name and URL are not serialized; org.json drops a key whose value is null, and after a
     * JSONException is logged the partly filled object is still returned.
     */
    public JSONObject toJson(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decryptText(""), appKey);
            jsonObject.put(StringCipher.decryptText(""), offerType);
        } catch (JSONException e) {
            LogUtils.loge(StringCipher.decryptText(""), e);
        }

        return jsonObject;
    }
}
