/*
 * A RequestBuilder collects params, then execute builds an OkHttp request carrying the token
 * header and enqueues it on the shared client. In the callback it reads and closes the body,
 * checks the status, parses the body and posts the result through mainHandler. Every failure path
 * goes through deliverFailure, which logs before posting; code "-1" marks failures that never got
 * an HTTP status. init swaps in a client with 15-second connect and read timeouts, and requests
 * sent before it use OkHttp's defaults.
 */
package com.obraren.tool.network;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.LogUtils2;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP requests to the backend through OkHttp. get(url) sends its params as a query, post(url) as a JSON body.
 * A 2xx answer's body is read as the IResponse's type argument (a String stays as it is) and handed to
 * onSuccess; any other status, an unreadable body or a failed connection goes to onFailure(code, message).
 * Answers are delivered on the main thread.
 */
public class NetworkInitializer {
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * Not final, so init can replace it.
     */
    private static OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * For GET the url must be an absolute http or https URL, since HttpUrl.get rejects anything
     * else; execute turns that into a "-1" failure without sending anything.
     */
    public static RequestBuilder get(String url) {
        return new RequestBuilder(url, false);
    }

    public static RequestBuilder post(String url) {
        return new RequestBuilder(url, true);
    }

    public static class RequestBuilder {
        private final String url;
        private final boolean post;
        /**
         * Insertion order is kept in both the query and the JSON body; adding a key twice keeps
         * the last value.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        RequestBuilder(String url, boolean post) {
            this.url = url;
            this.post = post;
        }

        public RequestBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public <T> void execute(IResponse<T> response) {
            Request request;
            try {
                request = build();
            } catch (IllegalArgumentException e) {
                // An invalid URL fails here, before any call is made.
                deliverFailure(response, "-1", e.getMessage());
                return;
            }
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Connection errors and timeouts end here with no status, hence "-1".
                    deliverFailure(response, "-1", e.toString());
                }

                @Override
                public void onResponse(Call call, Response answer) {
                    String body;
                    try {
                        // The body can be read only once; finally closes the response whether or
                        // not reading succeeded.
                        body = answer.body() == null ? "" : answer.body().string();
                    } catch (IOException e) {
                        deliverFailure(response, String.valueOf(answer.code()), e.toString());
                        return;
                    } finally {
                        answer.close();
                    }
                    if (!answer.isSuccessful()) {
                        // For example, a 404 gives code "404" with the error body as the message.
                        deliverFailure(response, String.valueOf(answer.code()), body);
                        return;
                    }
                    T data;
                    try {
                        data = parse(body, response);
                    } catch (Exception e) {
                        // A 2xx body that cannot be read as T fails with that status, such as
                        // "200".
                        deliverFailure(response, String.valueOf(answer.code()), e.toString());
                        return;
                    }
                    mainHandler.post(() -> response.onSuccess(data));
                }
            });
        }

        private Request build() {
            Request.Builder builder = new Request.Builder()
                    .header("token", UserSessionHolder.getToken());
            if (post) {
                // POST sends all params as one JSON object, e.g. {"page":1}.
                return builder.url(url).post(RequestBody.create(JSON_TYPE, JSON.toJSONString(params))).build();
            }
            HttpUrl parsed = HttpUrl.get(url);
            HttpUrl.Builder query = parsed.newBuilder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
            return builder.url(query.build()).get().build();
        }
    }

    private static void deliverFailure(IResponse<?> response, String code, String msg) {
        LogUtils2.log("NetworkInitializer", code + " " + msg);
        mainHandler.post(() -> response.onFailure(code, msg));
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String body, IResponse<T> response) {
        // With no usable type argument, or with Object, fastjson gives its generic result (a
        // JSONObject, JSONArray or plain value). String returns the raw body, and any other type
        // is bound by parseObject.
        Type type = answerType(response.getClass());
        if (type == null || type == Object.class) {
            return (T) JSON.parse(body);
        }
        if (type == String.class) {
            return (T) body;
        }
        return JSON.parseObject(body, type);
    }

    /** The type argument that the callback's class gives IResponse, or null for a raw IResponse. */
    private static Type answerType(Class<?> callback) {
        // Walks the callback's class and its superclasses, checking only the interfaces each one
        // implements directly. An anonymous new IResponse<User>() {} yields User, while a type
        // variable such as T yields null.
        for (Class<?> c = callback; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    return argument instanceof Class || argument instanceof ParameterizedType ? argument : null;
                }
            }
        }
        return null;
    }
}
