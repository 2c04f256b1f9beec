/*
 * Keeps a token and two flags in static memory only, while the last-seen day of year is persisted
 * through PrefsUtils. isNewDay and saveToday work as a pair: call saveToday after handling a new
 * day so that isNewDay stays false until the calendar day changes.
 */
package unnamed;

import com.quavafen.template.StringCipher;
import com.obraren.tool.utils.PrefsUtils;

import java.util.Calendar;

public class PrefState {
    private static final String dayKey = StringCipher.decryptText("");

    private static String token;
    private static boolean enabled;
    private static boolean consent;

    public static String getToken() {
        return token;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isNewDay() {
        // The default 0 never matches DAY_OF_YEAR, which starts at 1, so a missing value counts as
        // a new day. Only the day of year is compared, not the year.
        int day = PrefsUtils.getInt(dayKey, 0);
        return day != Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    public static boolean getConsent() {
        return consent;
    }

    public static void saveToday() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        PrefsUtils.putInt(dayKey, day);
    }

    public static void setConsent(boolean consent) {
        PrefState.consent = consent;
    }

    public static void setEnabled(boolean enabled) {
        PrefState.enabled = enabled;
    }

    public static void setToken(String token) {
        PrefState.token = token;
    }
}
