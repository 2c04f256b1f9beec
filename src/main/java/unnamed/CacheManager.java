/*
 * Lazily created singleton that reads and writes one string value in a PrefsStore under a fixed
 * key, logging every write.
 */
package unnamed;

import android.content.Context;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class CacheManager {
    public static final String cacheKey = StringCipher.decryptText("");
    private PrefsStore store;
    private static CacheManager instance = null;

    private CacheManager(Context context) {
        this.store = new PrefsStore(context, StringCipher.decryptText(""));
    }

    /**
     * The context from the first call builds the store; contexts passed on later calls are
     * ignored.
     */
    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }

        return instance;
    }

    public String getValue() {
        return this.store.getString(StringCipher.decryptText(""));
    }

    /**
     * The value is logged before it is stored, replacing whatever was there.
     */
    public void put(String value) {
        LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText("") + value);
        this.store.putString(StringCipher.decryptText(""), value);
    }
}
