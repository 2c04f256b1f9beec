/*
 * Converts primitives to big-endian byte arrays through ByteBuffer, whose default order is
 * big-endian, and converts strings to UTF-8 bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * 数值与字节的转换（大端序）
 */
public final class ByteConverter {
    private ByteConverter() {
    }

    public static byte[] shortToBytes(short value) {
        return ByteBuffer.allocate(2).putShort(value).array();
    }

    public static byte[] intToBytes(int value) {
        // For example, 258 becomes {0, 0, 1, 2}.
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    public static byte[] toByteArray(byte value) {
        return new byte[]{value};
    }

    public static byte[] stringToBytes(String value) {
        // A null string yields null, not an empty array.
        return value == null ? null : value.getBytes(StandardCharsets.UTF_8);
    }
}
