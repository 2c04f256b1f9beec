package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static AesCipher instance;
    private static String defaultKey = "";
    private static String defaultIv = "";

    private AesCipher() {
    }

    public static AesCipher getInstance() {
        if (instance == null) {
            instance = new AesCipher();
        }
        return instance;
    }

    public String decrypt(String str, String str2, String str3, String str4) throws Exception {
        try {
            byte[] bytes = str3.getBytes("UTF-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(2, secretKeySpec, new IvParameterSpec(str4.getBytes()));
            return new String(cipher.doFinal(new Decoder.StringDecoder().decode(str)), str2);
        } catch (Exception unused) {
            return null;
        }
    }

    public String encryptWithDefaults(String str, String str2) throws Exception {
        return encrypt(str, str2, defaultKey, defaultIv);
    }

    public String encrypt(String str, String str2, String str3, String str4) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] bytes = str3.getBytes("UTF-8");
        cipher.init(1, new SecretKeySpec(bytes, "AES"), new IvParameterSpec(str4.getBytes()));
        return new Decoder.ByteEncoder().encode(cipher.doFinal(str.getBytes(str2)));
    }

    public String encryptToHex(String str, String str2, String str3, String str4) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] bytes = str3.getBytes();
        cipher.init(1, new SecretKeySpec(bytes, "AES"), new IvParameterSpec(str4.getBytes()));
        return HexUtils.toHexString(cipher.doFinal(str.getBytes(str2)));
    }
}
