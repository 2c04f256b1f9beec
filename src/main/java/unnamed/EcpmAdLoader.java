/*
 * Base for ad loaders that report an eCPM. A subclass passes the price string it receives to
 * parseEcpm, which stores the price divided by 100 or a sentinel. getEcpmTag later picks a tag
 * from that stored value. Three sentinels mark no price (-1), not yet parsed (Double.MIN_VALUE)
 * and an unparseable string (-2). notifyShowFailed reports show failures with error details when
 * the listener supports IAdListener2.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

/**
 * 可计算ecpm的广告
 *
 */
abstract class EcpmAdLoader extends AdLoader {

    private static final double NO_ECPM = -1;
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative, so it differs from
     * -1, -2 and a zero price; it marks that parseEcpm has not stored a value yet.
     */
    private static final double DEFAULT_ECPM = Double.MIN_VALUE;

    private static final double INVALID_ECPM = -2;
    private double ecpm = DEFAULT_ECPM;

    public EcpmAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, sceneAdId);
    }

    /**
     * Null or empty input stores and returns NO_ECPM; otherwise the number is divided by 100, so
     * "1250" gives 12.5, and a string that fails to parse stores and returns INVALID_ECPM.
     */
    final double parseEcpm(@Nullable String targetPrice) {
        if (targetPrice == null || targetPrice.isEmpty()) {
            ecpm = NO_ECPM;
            return NO_ECPM;
        }

        try {
            ecpm = Double.parseDouble(targetPrice);
            ecpm /= 100;
        } catch (Exception e) {
            ecpm = INVALID_ECPM;
        }
        return ecpm;
    }


    /**
     * 获取ecpm标签：没有ecpm数据、未计算过（按属性是否为5区分）或已解析
     *
     * @return ecpm标签
     */
    final String getEcpmTag() {
        // Exact == comparisons hold because the sentinels are assigned directly, never computed;
        // an invalid price and any parsed price both fall to the last branch.
        String ecpmTagString = "";
        if (ecpm == NO_ECPM) {
            ecpmTagString = StringCipher.decryptText("");
        } else if (ecpm == DEFAULT_ECPM) {
            ecpmTagString = isPropertyFive() ? StringCipher.decryptText("") : StringCipher.decryptText("");
        } else {
            ecpmTagString = StringCipher.decryptText("");
        }
        return ecpmTagString;
    }

    /**
     * 属性是否为5
     *
     * @return 属性为5时返回true
     */
    final boolean isPropertyFive() {
        // property is inherited from AdLoader.
        return property == 5;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Every subclass reports that it can calculate eCPM.
        return true;
    }

    protected void notifyShowFailed(int code, String message) {
        // Nothing is sent without a listener; an IAdListener2 gets the code and message wrapped in
        // ErrorInfo, and a plain IAdListener gets only the bare callback.
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }
}
