// Stand-in for the maker's ad SDK (not rebuilt): one JSON request of the SDK, sent through Volley.
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

public class NetRequest {
    private static RequestQueue queue;
    private final Context context;
    private final Request<JSONObject> request;

    private NetRequest(Builder builder) {
        context = builder.context.getApplicationContext();
        String body = builder.jsonArray != null ? builder.jsonArray.toString() : builder.json != null ? builder.json.toString() : null;
        request = new JsonObjectRequest(builder.method, builder.url, null, builder.success, builder.fail) {
            @Override
            public byte[] getBody() {
                return body == null ? null : body.getBytes();
            }
        };
    }

    public static Builder requestBuilder(Context context) {
        return new Builder(context);
    }

    public void request() {
        synchronized (NetRequest.class) {
            if (queue == null) {
                queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "sdk-net")),
                        new BasicNetwork(new HurlStack()));
                queue.start();
            }
        }
        queue.add(request);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private JSONObject json;
        private JSONArray jsonArray;
        private int method = Request.Method.GET;
        private Response.Listener<JSONObject> success = response -> { };
        private Response.ErrorListener fail = error -> { };

        Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder json(JSONObject json) {
            this.json = json;
            return this;
        }

        public Builder jsonArray(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public Builder fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
