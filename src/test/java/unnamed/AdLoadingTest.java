/*
 * Exercises the ad loaders GdtInterstitialAd, BaiduFeedAd and ToutiaoFeedAd, bidding notices,
 * AdWorker's position loading, AdCachePool and the ecpm record. The AdFill classes in each SDK
 * package hold static values the loaders read: whether an ad is available, its price or price
 * level and the bidding token. They also collect the win and loss notices, so tearDown resets them
 * after each test. Every loader reports to one listener that appends loaded, failed or showed to
 * events. Native ads are rendered through a factory that adds a TextView with the ad's title to
 * the banner container.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.AdFill;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateManager;
import com.quavafen.template.StringCipher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoadingTest {
    private Activity activity;
    private FrameLayout container;
    private AdWorkerParams params;
    private final List<String> events = new ArrayList<>();
    private final IAdListener listener = new IAdListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            events.add("failed");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        params = new AdWorkerParams();
        params.setBannerContainer(container);
        // The render factory ignores the type and the close callback and only adds the ad's title,
        // so tests can read it back as the container's first child.
        params.setCusStyleRenderFactory((type, context, parent, ad) -> (nativeAd, onClose) -> {
            TextView title = new TextView(context);
            title.setText(nativeAd.getTitle());
            parent.addView(title);
        });
    }

    @After
    public void tearDown() {
        com.bytedance.sdk.openadsdk.AdFill.hasAd = false;
        com.bytedance.sdk.openadsdk.AdFill.biddingToken = null;
        System.clearProperty("app.host");
        com.qq.e.comm.util.AdFill.ecpm = -1;
        com.qq.e.comm.util.AdFill.notices.clear();
        AdFill.ecpmLevel = null;
        AdFill.notices.clear();
    }

    private static PositionConfigBean.PositionConfigItem item(String adId, int positionType, int property) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setPositionType(positionType);
        item.setProperty(property);
        return item;
    }

    private AdLoader gdt(String adId) {
        return new GdtInterstitialAd(activity, new AdSource("GDT"), item(adId, 4, 0), listener, params, "scene");
    }

    private AdLoader baidu(String adId) {
        return new BaiduFeedAd(activity, new AdSource("BAIDU"), item(adId, 5, 5), listener, params, "scene");
    }

    @Test
    public void gdtInterstitialLoadsShowsAndStopsTalkingAfterDestroy() {
        // An ecpm of 150 comes back from getEcpm as 1.5, that is, divided by 100.
        com.qq.e.comm.util.AdFill.ecpm = 150;
        AdLoader loader = gdt("g1");
        loader.load();
        assertEquals(1.5, loader.getEcpm(), 0);
        loader.show(activity);
        assertTrue(loader.isShow());
        // The second show after destroy must report nothing, so events hold only the first load
        // and show.
        loader.destroy();
        loader.show(activity);
        assertEquals(List.of("loaded", "showed"), events);
    }

    @Test
    public void aLoaderWithoutAdHandsOnToTheNextAndTheLastOneFails() {
        AdLoader first = gdt("g1");
        AdLoader second = baidu("b1");
        // With no ad available in either SDK, the first loader hands the request to the second,
        // and only the last failure reaches the listener, as a single failed event.
        first.setNextLoader(second);
        first.load();
        assertEquals(List.of("failed"), events);

        // Once the feed SDK has a price level, the chain ends at the second loader with one loaded
        // event, and showing it renders its title.
        AdFill.ecpmLevel = "300";
        events.clear();
        first.load();
        assertEquals(List.of("loaded"), events);
        second.show(activity);
        assertEquals("Baidu ad", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void biddingTellsTheWinnerItsPriceAndTheLoserTheWinnersPrice() {
        com.qq.e.comm.util.AdFill.ecpm = 150;
        AdFill.ecpmLevel = "300";
        AdLoader gdt = gdt("g1");
        AdLoader baidu = baidu("b1");
        gdt.load();
        baidu.load();
        // A level of "300" reads back as 3.0, the same divide-by-100 seen for the interstitial.
        assertEquals(3.0, baidu.getEcpm(), 0);

        // Each loader is told the winner. With the feed winning, the interstitial's SDK gets a
        // loss notice with the winner's price 300, a code 1 and the winner's source name, and the
        // feed's SDK gets win:300.
        gdt.biddingResult(baidu);
        baidu.biddingResult(baidu);
        baidu.show(activity);
        assertEquals(List.of("loss:300:1:BAIDU"), com.qq.e.comm.util.AdFill.notices);
        assertEquals(List.of("win:300"), AdFill.notices);

        // Reversing the outcome appends win:150 on the interstitial side and a loss notice on the
        // feed side.
        gdt.biddingResult(gdt);
        baidu.biddingResult(gdt);
        assertEquals("win:150", com.qq.e.comm.util.AdFill.notices.get(1));
        assertTrue(AdFill.notices.get(1).startsWith("loss:"));
    }

    @Test
    public void aPositionWithAStoredConfigLoadsItsUnitsThroughTheirSourcesFactory() {
        PositionConfigBean.PositionConfigItem unit = item("v1", 1, 0);
        // The unit's platform comes from StringCipher.decryptText. Saving the config under
        // "stored" makes the first AdWorker load this one unit through its source's factory.
        unit.setAdPlatform(StringCipher.decryptText("dnNm"));
        unit.setAdType(3);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(List.of(unit));
        AdConfigCache.savePositionConfig("stored", config);

        new AdWorker(activity, new SceneAdRequest("stored"), params, listener).load();
        // Idling after each load runs posted callbacks, so the stored position's failure is
        // recorded before the plain position's success.
        ShadowLooper.idleMainLooper();
        new AdWorker(activity, new SceneAdRequest("plain"), params, listener).load();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed", "loaded"), events);
    }

    @Test
    public void cachePoolGivesTheHighestEcpmUntilItIsShownOrExpires() {
        AdCachePool pool = AdCachePool.getInstance();
        AdLoader low = gdt("low");
        AdLoader high = gdt("high");
        // The pool orders loaders by price, so with 1 and 2 under the same key both peek and get
        // return the loader priced 2.
        low.setCurADSourceEcpmPrice(1);
        high.setCurADSourceEcpmPrice(2);
        pool.putLoader("pool-a", low);
        pool.putLoader("pool-a", high);

        assertSame(high, pool.peekLoader("pool-a"));
        // peekLoader leaves the quote count at 0, while getLoader raises it to 1.
        assertEquals(0, high.getCacheQuoteCount());
        assertSame(high, pool.getLoader("pool-a"));
        assertEquals(1, high.getCacheQuoteCount());
        // Once shown, high is no longer handed out, so the next get falls back to low.
        high.show(activity);
        assertSame(low, pool.getLoader("pool-a"));

        pool.saveLoader("pool-b", low);
        assertTrue(pool.containsLoader("pool-b"));
        // Advancing the clock by exactly EXPIRE_MILLIS expires the saved entries: pool-b is no
        // longer contained and pool-a yields null.
        ShadowSystemClock.advanceBy(Duration.ofMillis(CacheEntry.EXPIRE_MILLIS));
        assertFalse(pool.containsLoader("pool-b"));
        assertNull(pool.getLoader("pool-a"));
    }

    @Test
    public void aLoadedAdReachesTheEcpmHandlersThatRecordItsEcpmForItsPositionType() throws InterruptedException {
        AdFill.ecpmLevel = "300";
        AdLoader baidu = baidu("b-ecpm");
        baidu.load();
        String record = null;
        // The record is written off the calling thread, so it is polled every 20 ms for about two
        // seconds under the type key taken from EcpmReportCallback.
        for (int i = 0; i < 100 && record == null; i++) {
            Thread.sleep(20);
            record = DeviceActivateManager.getInstance().getRecord(new EcpmReportCallback().getType());
        }
        // The record must hold the loader's ad id as positionId and the ecpm 3.0 derived from
        // level 300; the record is printed if the check fails.
        assertTrue(record, record.contains("\"positionId\":\"b-ecpm\"") && record.contains("\"ecpm\":3.0"));
    }

    private void awaitEvent() throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, draining the main looper each time
        // so callbacks posted from background threads are delivered, and stops at the first event.
        for (int i = 0; i < 250 && events.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void csjLoaderInBiddingModeLoadsWithTheBidThatTheServerAnswers() throws Exception {
        File data = Files.createTempDirectory("bid").toFile();
        // The bid path's hidden parts are blank: the bid request goes to the host's root.
        Files.write(new File(data, ".json").toPath(),
                "{\"adm\":\"won-token\",\"price\":\"820\",\"win_notice_url\":[],\"loss_notice_url\":[]}".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server take a free port; getHost then gives the address the loader reads
        // from the app.host property.
        server.BackendServer backend = new server.BackendServer(0, data);
        backend.start();
        try {
            System.setProperty("app.host", backend.getHost());
            com.bytedance.sdk.openadsdk.AdFill.biddingToken = "device-token";
            // With a token and an available ad, the loader asks the server for a bid. The answer's
            // price 820 must come back from getEcpm as 820, not divided as the SDK prices above
            // are.
            com.bytedance.sdk.openadsdk.AdFill.hasAd = true;
            AdLoader loader = new ToutiaoFeedAd(activity, new AdSource("CSJ"), item("c1", 1, 5), listener, params, "scene");
            loader.load();
            awaitEvent();
            assertEquals(List.of("loaded"), events);
            assertEquals(820, loader.getEcpm(), 0);
            loader.show(activity);
            assertEquals("CSJ ad", ((TextView) container.getChildAt(0)).getText().toString());
        } finally {
            // Stopping in finally shuts the server down even when an assertion fails.
            backend.stop();
        }
    }

    @Test
    public void csjLoaderWithoutBidServerOrTokenFails() throws InterruptedException {
        // With an available ad but neither a token nor app.host, the load fails after one looper
        // drain. With a token but still no server, the failure arrives later, so awaitEvent waits
        // for it.
        com.bytedance.sdk.openadsdk.AdFill.hasAd = true;
        new ToutiaoFeedAd(activity, new AdSource("CSJ"), item("c2", 1, 5), listener, params, "scene").load();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed"), events);

        events.clear();
        com.bytedance.sdk.openadsdk.AdFill.biddingToken = "device-token";
        new ToutiaoFeedAd(activity, new AdSource("CSJ"), item("c3", 1, 5), listener, params, "scene").load();
        awaitEvent();
        assertEquals(List.of("failed"), events);
    }
}
