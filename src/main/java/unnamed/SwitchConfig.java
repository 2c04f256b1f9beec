/*
 * Persists a single boolean switch in a PrefsStore built on the SDK application. The store and key
 * names come from StringCipher.
 */
package unnamed;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class SwitchConfig {
    private final PrefsStore preferences;

    public SwitchConfig() {
        this.preferences = new PrefsStore(SceneAdSdk.getApplication(), StringCipher.decryptText(""));
    }

    public void setSwitchEnabled(boolean enabled) {
        preferences.putBoolean(StringCipher.decryptText(""), enabled);
    }

    public boolean isSwitchEnabled() {
        // Reads as enabled when nothing has been stored yet.
        return preferences.getBooleanOrDefault(StringCipher.decryptText(""), true);
    }
}
