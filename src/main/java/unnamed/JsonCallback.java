/*
 * Callback that receives one JSONObject result through onResult.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {
    /**
     * @param jsonObject 返回的JSONObject数据
     */
    void onResult(JSONObject jsonObject);
}
