/*
 * Ad loader cache keyed by position id. It supports add, remove and poll, plus a prefixed pool
 * that can be peeked at, checked and cleared.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 广告加载器缓存：按广告位ID（带前缀的池）存取
 */
interface AdCacheQuery {

    void addLoader(String positionId, AdLoader loader);

    void removeLoaderFromKey(String positionId, AdLoader loader);

    AdLoader pollLoader(String positionId);

    AdLoader peekPrefixedLoader(String positionId);

    void clearPrefixedPool(String positionId);

    boolean hasPrefixedLoader(String positionId);
}
