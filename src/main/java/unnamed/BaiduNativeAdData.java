/*
 * Native ad data that takes its title and description from the ad network's response, tags the
 * source as baidu and attaches the given listener.
 */
package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 百度信息流广告数据：标题、描述取自百度的广告
 */
public class BaiduNativeAdData extends NativeAd {

    public BaiduNativeAdData(Context context, NativeResponse response, IAdListener listener) {
        super(response.getTitle(), response.getDesc(), "baidu");
        setAdListener(listener);
    }
}
