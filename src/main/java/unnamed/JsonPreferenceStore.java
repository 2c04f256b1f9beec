/*
 * Persists one JSONObject as a string in a PrefsStore bound to the SceneAdSdk application, under a
 * key from StringCipher.decryptText, and rebuilds the object from that string on load.
 */
package unnamed;

import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPreferenceStore {
    private final PrefsStore cache = new PrefsStore(SceneAdSdk.getApplication(), StringCipher.decryptText(""));

    public void save(JSONObject json)
    {
        cache.putString(StringCipher.decryptText(""), json.toString());
    }

    public JSONObject load()
    {
        String config = cache.getString(StringCipher.decryptText(""));
        JSONObject json;
        // A missing or empty stored value gives a fresh empty object rather than null.
        if (TextUtils.isEmpty(config)) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(config);
            } catch (JSONException e) {
                e.printStackTrace();
                // Stored text that does not parse returns null, so callers must handle null as
                // well as an empty object.
                json = null;
            }
        }
        return json;
    }
}
