/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, taking the key and IV as
 * strings. encrypt returns its ciphertext as text from Decoder.ByteEncoder, encryptToHex returns
 * hex from HexUtils, and decrypt reads its input through Decoder.StringDecoder.
 */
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

    /**
     * Any failure, such as a wrong key length, bad padding or input that cannot be decoded, is
     * caught and returned as null, so callers must check for null.
     */
    public String decrypt(String text, String charset, String key, String iv) throws Exception {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // AES needs a 16, 24 or 32 byte key and a 16 byte IV; the IV bytes use the platform
            // default charset while the key uses UTF-8.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            return new String(cipher.doFinal(new Decoder.StringDecoder().decode(text)), charset);
        } catch (Exception unused) {
            return null;
        }
    }

    public String encryptWithDefaults(String text, String charset) throws Exception {
        return encrypt(text, charset, defaultKey, defaultIv);
    }

    public String encrypt(String text, String charset, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes()));
        return new Decoder.ByteEncoder().encode(cipher.doFinal(text.getBytes(charset)));
    }

    public String encryptToHex(String text, String charset, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Unlike encrypt, this takes the key bytes in the platform default charset, so a non-ASCII
        // key can yield different key bytes here.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
        return HexUtils.toHexString(cipher.doFinal(text.getBytes(charset)));
    }
}
