/*
 * Keeps one string in a PrefsStore opened on the SceneAdSdk application under a decoded name; save
 * writes it and load reads it, each under a key from StringCipher.
 */
package unnamed;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class SettingsStore {
    private final PrefsStore prefs;

    public SettingsStore() {
        this.prefs = new PrefsStore(SceneAdSdk.getApplication(), StringCipher.decryptText(""));
    }

    public void save(String appData) {
        prefs.putString(StringCipher.decryptText(""), appData);
    }

    public String load() {
        return prefs.getString(StringCipher.decryptText(""));
    }
}
