// Stand-in for the maker's ad SDK encoder (not rebuilt; its keys and request signing are the maker's). The
// replacement backend in stubs/server speaks plain text, so bodies go out and come back as they are; the sign is a
// SHA-256 digest of the header fields.
package com.obraren.sceneadsdk.encode;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static String generateSign(JSONObject json) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String encrypt(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }

    public static String decryptByPublic(String data) {
        return data;
    }
}
