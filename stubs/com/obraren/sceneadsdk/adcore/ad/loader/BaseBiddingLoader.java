// Stand-in for the maker's ad SDK (not rebuilt): a loader that takes part in server-to-server bidding. In bidding
// mode (property 5) the subclass first asks the bid server; onBidResponse keeps the won bid (price and notice URLs)
// and loads the platform's ad with it. The bidding verdict reports the win or loss; a won bid that gets no ad is
// reported too, and the price goes into the bid token before the ad shows.
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public abstract class BaseBiddingLoader extends AdLoader {
    public static final int BIDDING_PROPERTY = 5;
    protected boolean isTimeOut;
    protected AdLoader winnerLoader;
    protected double winnerEcpm;
    protected double bidEcpm;
    protected String winNoticeUrlsJson;
    protected String lossNoticeUrlsJson;
    private boolean hasBid;

    protected BaseBiddingLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
    }

    /** Loads the platform's ad (with the won bid's token in bidding mode). */
    protected abstract void loadAd();

    public boolean isBiddingMode() {
        return property == BIDDING_PROPERTY;
    }

    protected void onBidResponse(String token, Double price, String winNoticeUrlsJson, String lossNoticeUrlsJson) {
        hasBid = true;
        bidEcpm = price;
        this.winNoticeUrlsJson = winNoticeUrlsJson;
        this.lossNoticeUrlsJson = lossNoticeUrlsJson;
        setCurADSourceEcpmPrice(price);
        loadAd();
    }

    @Override
    protected void loadNext() {
        if (hasBid) {
            biddingS2sHadLoadGetNoAD();
        }
        super.loadNext();
    }

    @Override
    public void show(Activity activity) {
        if (hasBid) {
            applyBidPrice();
        }
        super.show(activity);
    }

    @Override
    protected void biddingECPMWin() {
        reportBidWin();
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        winnerLoader = winner;
        winnerEcpm = winner.getEcpm();
        reportBidLoss();
    }

    protected void biddingS2sHadLoadGetNoAD() {
    }

    protected void reportBidWin() {
    }

    protected void reportBidLoss() {
    }

    protected void applyBidPrice() {
    }
}
