/*
 * Resolves the app's channel and caches it in the static channel field. It first asks
 * ChannelUtils. If that gives nothing, it scans the installed APK's zip entries for a name
 * starting with a StringCipher prefix, splits that name by another cipher text and keeps the
 * second part, but only if it parses as an int. scanApkEntries must run before the split, and it
 * always leaves channelEntryName non-null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils2 {

    private static final String unusedKey = StringCipher.decryptText("");

    public static String channel;

    public static String getChannel(Context context) {
        // Only a non-empty value short-circuits; an empty result is stored but not treated as
        // final, so later calls ask again.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        if (TextUtils.isEmpty(channel = ChannelUtils.getChannel(context))) {
            // The zip scan runs only while channelEntryName is still null.
            if (channelEntryName == null) {
                scanApkEntries(context);
            }
            String[] channelNames = channelEntryName.split(StringCipher.decryptText(""));
            channel = "";
            // Example: a name that splits into three parts keeps the second; a name without the
            // separator gives one part, and channel stays empty.
            if (channelNames.length >= 2) {
                channel = channelNames[1];
            }
            // 渠道号必须是数字，否则置空
            try {
                // An empty text and digits beyond the int range, such as 3000000000, also fail
                // parsing and are cleared; the parsed number itself is discarded.
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }
        return channel;
    }

    private static String channelEntryName;

    private static synchronized void scanApkEntries(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        String prefix = StringCipher.decryptText("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<?> entries = zipFile.entries();
            String entry;
            while (entries.hasMoreElements()) {
                entry = ((ZipEntry) entries.nextElement()).getName();
                // Later matches overwrite earlier ones, so the last matching entry in zip order
                // wins.
                if (entry.startsWith(prefix)) {
                    channelEntryName = entry;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // An empty text after a failure or no match lets getChannel call split without a null
            // check and stops another scan.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }
}
