// Stand-in for the maker's ad SDK (not rebuilt): the base of the SDK's request classes; a request goes to the
// SDK's host under the class's function name.
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

public abstract class BaseNetController {
    protected final Context mContext;

    protected BaseNetController(Context context) {
        mContext = context;
    }

    protected abstract String getFunName();

    protected String getNewUrl(String method) {
        return NetUrlUtils.joinUrl(NetUrlUtils.getHost(), getFunName(), method);
    }

    protected NetRequest.Builder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }
}
