/*
 * Contract for testing, encoding and decoding a string under a named algorithm.
 */
package unnamed;

/**
 * Abstraction for string codec
 */
public interface StringCodec {

    boolean matches(String data, String algorithm);

    String encode(String data, String algorithm);

    String decode(String data, String algorithm);
}
