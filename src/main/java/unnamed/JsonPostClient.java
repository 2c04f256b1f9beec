/*
 * Sends a signed, encrypted JSON POST through one shared OkHttp client and hands the decrypted
 * reply to Volley-style listeners. post builds a header JSON from NetParamsUtils parameters plus a
 * timestamp and a signature, wraps and encrypts the body, and enqueues the call asynchronously.
 * The OkHttp callback decrypts and parses the reply and branches on its numeric result code. It
 * then posts either the nested payload or a VolleyError subclass to the main thread through
 * ThreadUtils, logging the exchange there when logging is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.net.NetParamsUtils;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostClient {
    protected static final String logTag = StringCipher.decryptText("");


    /**
     * Created on the first getClient call and reused by every later request.
     */
    private static OkHttpClient client;

    /**
     * Builds the client lazily with a 30-second connect timeout, retry on connection failure and
     * the listener factory from HttpEventListenerFactory.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(HttpEventListenerFactory.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * Writes the method, URL, plain body, header JSON and exception message of a failed call, but
     * only when LogUtils reports logging enabled.
     */
    private static void logFailure(@NonNull Call call, String headers, JSONObject body, Exception e) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(logTag, StringCipher.decryptText(""));
            LogUtils.logv(logTag, StringCipher.decryptText(""));
            LogUtils.logv(logTag, StringCipher.decryptText("") + call.request().method());
            LogUtils.logv(logTag, StringCipher.decryptText("") + call.request().url());
            LogUtils.logv(logTag, StringCipher.decryptText("") + (body == null ? "" : body.toString()));
            LogUtils.logv(logTag, StringCipher.decryptText("") + headers);
            LogUtils.logv(logTag, StringCipher.decryptText("") + e.getMessage());
            LogUtils.logv(logTag, StringCipher.decryptText(""));
        }
    }

    /**
     * Mirrors logFailure but writes the whole decrypted reply JSON in place of an exception
     * message; it is used for both success and server-error replies.
     */
    private static void logResponse(@NonNull Call call, String headers, JSONObject body, JSONObject data) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(logTag, StringCipher.decryptText(""));
            LogUtils.logv(logTag, StringCipher.decryptText(""));
            LogUtils.logv(logTag, StringCipher.decryptText("") + call.request().method());
            LogUtils.logv(logTag, StringCipher.decryptText("") + call.request().url());
            LogUtils.logv(logTag, StringCipher.decryptText("") + (body == null ? "" : body.toString()));
            LogUtils.logv(logTag, StringCipher.decryptText("") + headers);
            LogUtils.logv(logTag, StringCipher.decryptText("") + data);
            LogUtils.logv(logTag, StringCipher.decryptText(""));
        }
    }

    public static void post(Context context, final String url, final JSONObject body,
                            final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        //请求头部
        JSONObject signJson = NetParamsUtils.getParamJson(context);
        // The timestamp is put before generateSign runs, so the signature covers it. The signature
        // is put afterwards, so it is not part of its own input.
        try {
            signJson.put(StringCipher.decryptText(""), System.currentTimeMillis());
            String sign = EncodeUtils.generateSign(signJson);
            signJson.put(StringCipher.decryptText(""), sign);
        } catch (JSONException ignored) {

        }

        //头部
        String headerJson = signJson.toString();
        // The whole signed JSON travels as one header value. addUnsafeNonAscii lets that value
        // carry non-ASCII characters that OkHttp's ordinary header methods reject.
        Headers.Builder headers = new Headers.Builder().addUnsafeNonAscii(StringCipher.decryptText(""), headerJson);

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(headers.build());

        //加密BODY
        if (body != null) {
            // The caller's body is nested under a single key of a new outer object, and that outer
            // object is what gets encrypted.
            JSONObject bodyJson = new JSONObject();
            try {
                bodyJson.put(StringCipher.decryptText(""), body);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The encrypted string becomes the request body. Without a body, no post is set, so
            // OkHttp sends the request with its default GET method.
            requestBuilder.post(RequestBody
                    .create(MediaType.parse(StringCipher.decryptText("")), EncodeUtils.encrypt(bodyJson.toString())));
        }

        Request request = requestBuilder.build();

        // enqueue returns at once. Both callbacks run on an OkHttp worker thread, which is why
        // each result is handed to ThreadUtils.runOnMainThread.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // With no errorListener the failure is dropped and is not logged either, since
                // logging happens inside the posted task.
                if (errorListener != null) {
                    ThreadUtils.runOnMainThread(() -> {
                        logFailure(call, headerJson, body, e);
                        // Only the IOException message is carried into the VolleyError; the
                        // original exception is not attached.
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {

                // The HTTP status code is never checked. Any reply whose body decrypts to JSON
                // goes through the result-code test below.
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads the whole body into memory and closes it.
                        String data = responseBody.string();
                        String content = EncodeUtils.decrypt(data);
                        final JSONObject dataJson = new JSONObject(content);
                        // optInt returns 0 when the key is missing or not numeric, so a reply
                        // without a code field is treated as a success.
                        final int code = dataJson.optInt(StringCipher.decryptText(""));
                        if (code == 0) {
                            if (listener != null) {
                                ThreadUtils.runOnMainThread(() -> {
                                    logResponse(call, headerJson, body, dataJson);
                                    // The listener gets a nested object read with optJSONObject,
                                    // which is null when that key is absent or not an object.
                                    listener.onResponse(dataJson.optJSONObject(StringCipher.decryptText("")));
                                });
                            }
                        } else {
                            // A non-zero code becomes a QuavafenServerError carrying the server's
                            // code and message string.
                            final String message = dataJson.optString(StringCipher.decryptText(""));
                            final QuavafenServerError quavafenServerError = new QuavafenServerError();
                            quavafenServerError.setErrorCode(code);
                            quavafenServerError.setMessage(message);

                            if (errorListener != null) {
                                ThreadUtils.runOnMainThread(() -> {
                                    logResponse(call, headerJson, body, dataJson);
                                    errorListener.onErrorResponse(quavafenServerError);
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError wrapping a new
                        // NullPointerException, which is created but never thrown.
                        final NullPointerException e = new NullPointerException(StringCipher.decryptText(""));
                        final VolleyError error = new ParseError(e);
                        error.setStackTrace(e.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtils.runOnMainThread(() -> {
                                logFailure(call, headerJson, body, e);
                                errorListener.onErrorResponse(error);
                            });
                        }
                    }
                } catch (final Exception e) {
                    if (LogUtils.isLogEnable()) {
                        e.printStackTrace();
                    }
                    // Any failure while reading, decrypting or parsing, for example a
                    // JSONException when the decrypted text is not JSON, is wrapped in a
                    // ParseError. The original stack trace is copied onto it.
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils.runOnMainThread(() -> {
                            logFailure(call, headerJson, body, e);
                            errorListener.onErrorResponse(error);
                        });
                    }
                }
            }
        });


    }
}
