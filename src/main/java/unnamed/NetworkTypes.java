/*
 * Maps the connection type reported by NetworkUtils.getNetworkType() to a label string produced by
 * StringCipher. The context argument is not used.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.quavafen.template.StringCipher;

public class NetworkTypes {
    public static String getNetworkTypeName(Context context) {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Each listed enum constant returns its own decrypted label. A constant not named in the
        // switch falls through to the final label after it.
        switch (networkType) {
            case NETWORK_ETHERNET:
                return StringCipher.decryptText("");
            case NETWORK_WIFI:
                return StringCipher.decryptText("");
            case NETWORK_4G:
                return StringCipher.decryptText("");
            case NETWORK_3G:
                return StringCipher.decryptText("");
            case NETWORK_2G:
                return StringCipher.decryptText("");
            case NETWORK_UNKNOWN:
                return StringCipher.decryptText("");
            case NETWORK_NO:
                return StringCipher.decryptText("");
        }
        return StringCipher.decryptText("");
    }
}
