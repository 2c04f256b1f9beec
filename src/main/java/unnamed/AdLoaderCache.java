/*
 * Contract for keeping AdLoader instances keyed by a scene ad id; every method takes that id, and
 * each implementation decides how put, save, get and peek differ.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

interface AdLoaderCache {

    boolean containsLoader(String sceneAdId);

    void putLoader(String sceneAdId, AdLoader loader);

    AdLoader getLoader(String sceneAdId);

    AdLoader peekLoader(String sceneAdId);

    void saveLoader(String sceneAdId, AdLoader adLoader);

    void removeLoader(String sceneAdId);


}
