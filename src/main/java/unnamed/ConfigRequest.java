/*
 * Fetches a detail record by numeric id with a GET request through the base network controller.
 * The JSON reply goes to the caller's listener, and its text is then stored in CacheManager. The
 * request registers this object as its success listener, so onResponse runs for each reply.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class ConfigRequest extends BaseNetController implements Response.Listener<JSONObject> {
    private final String simpleName = this.getClass().getSimpleName();
    private Response.Listener<JSONObject> listener;

    public ConfigRequest(Context context) {
        super(context);
    }

    /**
     * 请求数据
     * @param id 拼接在地址末尾的 id
     * @param listener 成功回调
     * @param errorListener 失败回调
     */
    public void requestDetail(int id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Only one listener is kept. A second call made before the first reply arrives replaces
        // it, so the earlier reply goes to the newer listener.
        this.listener = listener;
        String url = getNewUrl(StringCipher.decryptText("")) + StringCipher.decryptText("") + id;
        // Exceptions thrown while building or sending the request are logged and swallowed;
        // errorListener is not called for them.
        try {
            requestBuilder().url(url)
                    .json(new JSONObject())
                    .success(this)
                    .fail(errorListener)
                    .method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(StringCipher.decryptText(""), e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
        // The caller's listener runs first, even for a null response; caching happens only when
        // the JSON text is non-empty.
        String jsonStr = (response != null) ? response.toString() : "";
        if (!TextUtils.isEmpty(jsonStr)) {
            // 储存缓存
            CacheManager.getInstance(mContext).put(jsonStr);
        }
    }

    @Override
    protected String getFunName() {
        return StringCipher.decryptText("");
    }
}
