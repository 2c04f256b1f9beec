/*
 * Holds one static String-to-Object HashMap shared across the whole process.
 */
package unnamed;

import java.util.HashMap;

/**
 * 内存存储类
 */
public class MemoryStore {
    private static final HashMap<String, Object> store = new HashMap<>();

    public static void clear() {}
}
