/*
 * Fetches a device open ID from the SDK's Main class and reports it through IdCallback, racing it
 * against a 3-second timeout. requestDeviceId first schedules the timeout on the main looper, then
 * initializes the SDK, then queues the query through ThreadUtils with a 200 ms delay. The SDK
 * listener cancels the timeout and calls onSuccess or onError(NO_RESULT). If the timeout fires
 * first, notifyFailure reports ERROR_TIMEOUT and clears the callback, so a late result is dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class DeviceIdLoader {

    /**
     * These are the codes passed to onError: NO_RESULT for an empty or rejected ID, and
     * ERROR_TIMEOUT when nothing arrives within TIMEOUT_MS.
     */
    public static final int NO_RESULT = -1;
    public static final int ERROR_TIMEOUT = 500;

    public static final int SHORT_DELAY_MS = 200;

    public interface IdCallback {
        /**
         * openid获取成功时回调
         *
         * @param openid openid
         */
        void onSuccess(@NonNull String openid);

        /**
         * openid获取失败时回调
         *
         * @param errorCode 错误码
         */
        void onError(int errorCode);
    }

    /**
     * openid获取超时时长
     */
    private static final long TIMEOUT_MS = 3000L;
    /**
     * Both fields are set in requestDeviceId and cleared by the SDK listener. They stay set after
     * a timeout, so the listener's removeCallbacks then has nothing left to cancel.
     */
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;

    private IdCallback callback;

    public DeviceIdLoader(IdCallback callback) {
        this.callback = callback;
    }

    /**
     * 执行超时操作
     */
    private void notifyFailure() {
        // Callback is null when the timeout already ran or none was given. Nulling it at the end
        // makes every later result skip reporting.
        if (callback == null) {
            return;
        }

        callback.onError(ERROR_TIMEOUT);
        LogUtils.loge(null, StringCipher.decryptText(""));
        callback = null;
    }

    public void requestDeviceId(Context context, String imeiId) {
        // The timeout is scheduled before SDK init, so SDK setup time also counts toward the 3
        // seconds.
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = this::notifyFailure;
        timeoutHandler.postDelayed(timeoutRunnable, TIMEOUT_MS);

        Main.init(context, imeiId);
        Main.setConfig(StringCipher.decryptText(""), StringCipher.decryptText(""));

        ThreadUtils.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String openId) {
                        // The guard lets the listener run again after the fields were cleared,
                        // without dereferencing null.
                        if (timeoutHandler != null) {
                            timeoutHandler.removeCallbacks(timeoutRunnable);
                            timeoutRunnable = null;
                            timeoutHandler = null;
                        }
                        // An empty ID, or one equal to either decrypted string, counts as no
                        // result.
                        if (TextUtils.isEmpty(openId) || StringCipher.decryptText("").equals(openId) || StringCipher.decryptText("").equals(openId)) {
                            LogUtils.loge(null, StringCipher.decryptText("") + openId);
                            if (callback != null) {
                                callback.onError(NO_RESULT);
                            }
                        } else {
                            LogUtils.loge(null, StringCipher.decryptText("") + openId);
                            if (callback != null) {
                                callback.onSuccess(openId);
                            }
                        }
                    }
                });
            }
        }, SHORT_DELAY_MS);
    }
}
