/*
 * Reports whether the device has an active network that Android marks as available. It answers
 * false when the context, the connectivity service or the active network info is missing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quavafen.template.StringCipher;

/**
 * 网络工具类
 */
public class NetworkUtils2 {

    /**
     * 检查网络是否可用
     *
     * @param context 上下文
     * @return 网络可用返回true, 否则返回false
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringCipher.decryptText(""));
        if (connectivity == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active, which gives false.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }
        return info.isAvailable();
    }
}
