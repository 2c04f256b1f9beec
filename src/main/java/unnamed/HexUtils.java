/*
 * Converts a byte array to a lower-case hex string.
 */
package unnamed;

public final class HexUtils {

    /** Two lower-case hex digits a byte. */
    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking after the shift drops the sign bits, so the byte -1 gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
