/*
 * Decrypts RSA-encrypted configuration values with a private key and turns them into plain
 * structures. parseConfigMap reads a JSON object whose values are each ciphertext, decrypts each
 * value through decrypt, and hands the plaintext JSON to parseItemList, which pulls four string
 * fields into a list in a fixed order. logDecryptedConfig does the same per-key decryption only in
 * debug mode, but swaps each value for the decrypted JSON object and logs the result.
 */
package unnamed;

import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description : RSA加密方式
 */
public class ConfigDecryptor {

    /**
     * Decoded once when the class is initialised, then shared by every decrypt call.
     */
    private static final String privateKey = StringCipher.decryptText("");

    public static String decrypt(String encryption) {
        return RSAUtils.decryptByPrivate(encryption, privateKey);
    }

    /**
     * 获取解密数据
     */
    public static Map<String, List<String>> parseConfigMap(String strConfig) {
        Map<String, List<String>> configMap = new HashMap<>();

        // Null or empty input yields an empty map, never null.
        if (TextUtils.isEmpty(strConfig)) {
            return configMap;
        }

        try {
            JSONObject jsonObject = new JSONObject(strConfig);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.optString(key);
                // Every key gets a list, so a key whose value is empty or fails to decrypt still
                // maps to an empty list.
                List<String> configs = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    String decrypt = decrypt(value);
                    if (!TextUtils.isEmpty(decrypt)) {
                        configs.addAll(parseItemList(decrypt));
                    }
                }
                configMap.put(key, configs);
            }
        } catch (JSONException e) {
            // Malformed JSON stops the loop, and entries already added are still returned.
            e.printStackTrace();
        }
        return configMap;
    }

    /**
     * 获取解密数据
     */
    private static List<String> parseItemList(String strDescribeConfig) {
        List<String> dataList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(strDescribeConfig);
            String configJson = jsonObject.optString(StringCipher.decryptText(""), "");
            String scheme = jsonObject.optString(StringCipher.decryptText(""), "");
            String packageName = jsonObject.optString(StringCipher.decryptText(""), "");
            String deactivateTime = jsonObject.optString(StringCipher.decryptText(""), "");

            // Index 0 is the config JSON, 1 the scheme, 2 the package name and 3 the deactivate
            // time. Missing fields become "", so the list holds four entries, or none if parsing
            // threw.
            dataList.add(configJson);
            dataList.add(scheme);
            dataList.add(packageName);
            dataList.add(deactivateTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataList;
    }

    public static void logDecryptedConfig(String response) {
        // Outside debug mode, nothing is decrypted or logged.
        if (!SceneAdSdk.isDebug()) {
            return;
        }
        if (TextUtils.isEmpty(response)) {
            LogUtils.logw(null, StringCipher.decryptText(""));
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            // 解密数据
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String encryption = jsonObject.optString(key);
                // 数据不为空
                if (!TextUtils.isEmpty(encryption)) {
                    String decrypt = decrypt(encryption);
                    // If the decrypted text is not JSON, this throws and the loop stops.
                    jsonObject.put(key, new JSONObject(decrypt));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any failure discards the partly decrypted object, so "{}" is logged.
            jsonObject = new JSONObject();
        }

        String show = jsonObject.toString();
        LogUtils.logi(null, StringCipher.decryptText("") + show);
    }

}
