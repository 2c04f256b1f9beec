package unnamed;

import android.util.Base64;

/**
 * Base64 text and bytes: the text form of AesCipher's cipher bytes.
 */
public final class Decoder {

    public static class StringDecoder {
        public byte[] decode(String text) {
            return Base64.decode(text, Base64.DEFAULT);
        }
    }

    public static class ByteEncoder {
        public String encode(byte[] data) {
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }
    }
}
