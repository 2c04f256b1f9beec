package unnamed;

/**
 * The app's string codec behind StringCipher. The hidden strings of this build are blank and stay hidden:
 * no key ships with it, so text passes through unchanged.
 */
public class CipherHelper implements StringCodec {

    @Override
    public boolean matches(String data, String algorithm) {
        return data != null;
    }

    @Override
    public String encode(String data, String algorithm) {
        return data;
    }

    @Override
    public String decode(String data, String algorithm) {
        return data;
    }
}
