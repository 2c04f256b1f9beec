// Stand-in for Walle's channel reader (com.meituan.android.walle, not served here). Reads the JSON that Walle
// writes into the APK Signing Block under id 0x71777777; a file without it gives null.
package com.meituan.android.walle;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    /** Channel info of the APK, or null. */
    public static ChannelInfo get(File apk) {
        Map<String, String> map = getMap(apk);
        if (map == null) {
            return null;
        }
        String channel = map.remove("channel");
        return new ChannelInfo(channel, map);
    }

    /** All values of the channel block of the APK, or null. */
    public static Map<String, String> getMap(File apk) {
        String json = readChannelBlock(apk);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readChannelBlock(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            int tail = (int) Math.min(length, 0xFFFF + 22);
            byte[] end = new byte[tail];
            file.seek(length - tail);
            file.readFully(end);
            ByteBuffer buffer = ByteBuffer.wrap(end).order(ByteOrder.LITTLE_ENDIAN);
            int eocd = -1;
            // Unlike Walle, which also checks that the record's comment-length field matches the
            // bytes that follow it, this stub takes the first end-of-central-directory signature
            // it finds while scanning back from the end of the file.
            for (int i = tail - 22; i >= 0; i--) {
                if (buffer.getInt(i) == 0x06054b50) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            long centralDirectory = buffer.getInt(eocd + 16) & 0xFFFFFFFFL;
            if (centralDirectory < 32) {
                return null;
            }
            byte[] footer = new byte[24];
            file.seek(centralDirectory - 24);
            file.readFully(footer);
            ByteBuffer foot = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            if (!"APK Sig Block 42".equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))) {
                return null;
            }
            long blockSize = foot.getLong(0);
            long start = centralDirectory - blockSize - 8;
            if (start < 0 || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            // The stub skips the size copy at the start of the block and does not compare it with
            // this footer size, as Walle does, so a block whose two sizes differ is still read
            // here.
            byte[] block = new byte[(int) (blockSize - 24)];
            file.seek(start + 8);
            file.readFully(block);
            ByteBuffer pairs = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
            while (pairs.remaining() >= 12) {
                long size = pairs.getLong();
                int id = pairs.getInt();
                int valueSize = (int) (size - 4);
                if (valueSize < 0 || valueSize > pairs.remaining()) {
                    return null;
                }
                if (id == CHANNEL_BLOCK_ID) {
                    return new String(block, pairs.position(), valueSize, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueSize);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
