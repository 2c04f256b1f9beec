/*
 * Request holder whose setters store a URL, headers, parameters and a body, which the overridden
 * accessors of its base class hand back unchanged. Setters may be called in any order; unset
 * fields stay at an empty URL or null.
 */
package unnamed;

import android.text.TextUtils;

import com.amap.api.col._3sl.k6;

import java.util.Map;

public final class HttpRequest extends k6 {

    String url = "";
    Map<String, String> headers = null;
    Map<String, String> params = null;
    byte[] body = null;
    private String overrideUrl = null;

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public final void setBody(byte[] body) {
        this.body = body;
    }

    public final void setOverrideUrl(String url) {
        overrideUrl = url;
    }

    public final void setParams(Map<String, String> params) {
        this.params = params;
    }


    @Override
    public final byte[] g() {
        return body;
    }

    @Override
    public final String i() {
        // A non-empty override URL wins; null or empty falls back to the base class result.
        if (!TextUtils.isEmpty(overrideUrl)) {
            return overrideUrl;
        }
        return super.i();
    }

    @Override
    public final Map<String, String> k() {
        return params;
    }

    @Override
    public final Map<String, String> n() {
        return headers;
    }

    @Override
    public final String q() {
        return url;
    }
}
