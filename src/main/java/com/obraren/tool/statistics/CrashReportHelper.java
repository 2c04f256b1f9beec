/*
 * Turns crash reporting on or off from a flag in the app's default shared preferences, and an
 * absent flag counts as enabled. start builds one helper, keeps it in a static field and
 * initializes it. Initializing registers the helper as a preference listener, then either
 * configures and starts the CrashReporter singleton or only logs that reporting is off.
 * Configuration sets the report URI, the notification interaction mode, a bundle of notification
 * and dialog resources and the application context before starting. Later changes to the flag
 * start or stop the reporter.
 */
package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.quavafen.template.StringCipher;
import com.obraren.tool.statistics.internal.crashreport.CrashLogger;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

public class CrashReportHelper implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String crashTagKey = StringCipher.decryptText("");

    public static final String notifIconKey = StringCipher.decryptText("");
    public static final String notifTickerKey = StringCipher.decryptText("");
    public static final String notifTitleKey = StringCipher.decryptText("");
    public static final String notifTextKey = StringCipher.decryptText("");
    public static final String dialogIconKey = StringCipher.decryptText("");
    public static final String dialogTitleKey = StringCipher.decryptText("");
    public static final String dialogTextKey = StringCipher.decryptText("");
    public static final String appNameKey = StringCipher.decryptText("");
    public static final String channelKey = StringCipher.decryptText("");
    public static final String versionKey = StringCipher.decryptText("");

    private static final String crashReportEnabledKey = StringCipher.decryptText("");
    private Context context = null;

    /**
     * shared prefs for application settings
     */
    SharedPreferences preferences = null;

    /**
     * Kept here because the preferences hold their change listeners weakly.
     */
    private static CrashReportHelper helper;

    /**
     * Sets up crash reporting if it is enabled in the default shared preferences.
     *
     * @param context - Context of the application
     */
    public static void start(Context context) {
        // Each call creates a new helper and overwrites the static reference.
        helper = new CrashReportHelper();
        helper.initialize(context);
    }

    private void setUpCrashReport() {
        CrashLogger.log(crashTagKey, StringCipher.decryptText("") + context.getPackageName() + StringCipher.decryptText(""));
        // Configures the shared reporter singleton and applies every setting before start();
        // calling this again reconfigures the same instance and calls start() again.
        CrashReporter reporter = CrashReporter.getInstance();
        reporter.setReportUri(getReportUri());
        reporter.setInteractionMode(getInteractionMode());
        reporter.setNotificationConfig(createNotificationBundle());
        // Hands over the application context rather than the given one, which may be an Activity,
        // so the reporter does not keep that shorter-lived context.
        reporter.setContext(context.getApplicationContext());
        reporter.start();
    }

    private void initialize(Context context) {
        this.context = context;

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Registered before the flag is read, so any later change to the flag reaches
        // onSharedPreferenceChanged.
        preferences.registerOnSharedPreferenceChangeListener(this);
        boolean enabled = false;
        try {
            // A missing key defaults to true; a stored non-boolean value makes getBoolean throw,
            // which leaves enabled false.
            enabled = preferences.getBoolean(crashReportEnabledKey, true);
        } catch (Exception ignored) {
        }
        if (enabled) {
            setUpCrashReport();
        } else {
            CrashLogger.log(crashTagKey, StringCipher.decryptText("") + this.context.getPackageName() + StringCipher.decryptText(""));
        }
    }

    /**
     * Icons and string resources for the crash notification and dialog.
     */
    public Bundle createNotificationBundle() {
        Bundle conf = new Bundle();
        conf.putInt(notifIconKey, android.R.drawable.stat_notify_error);
        conf.putInt(notifTickerKey, R.string.crash_notif_ticker_text);
        conf.putInt(notifTitleKey, R.string.crash_notif_title);
        conf.putInt(notifTextKey, R.string.crash_notif_text);
        conf.putInt(dialogIconKey, android.R.drawable.ic_dialog_info);
        conf.putInt(dialogTitleKey, R.string.crash_dialog_title);
        conf.putInt(dialogTextKey, R.string.crash_dialog_text);
        return conf;
    }

    /**
     * Path part of the crash report URI.
     */
    public String getReportPath() {
        return StringCipher.decryptText("");
    }

    public Uri getReportUri() {
        return Uri.parse(StringCipher.decryptText("") + getReportPath() + StringCipher.decryptText(""));
    }

    ReportingInteractionMode getInteractionMode() {
        // Always notification mode, which matches the notification resources supplied by
        // createNotificationBundle.
        return ReportingInteractionMode.NOTIFICATION;
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the enable flag matters here, and every other key is ignored.
        if (crashReportEnabledKey.equals(key)) {
            Boolean isEnable = false;
            try {
                // Same rules as at startup: an absent flag means enabled, and a non-boolean value
                // means disabled.
                isEnable = preferences.getBoolean(crashReportEnabledKey, true);
            } catch (Exception ignored) {
            }
            // Turning the flag on reruns the full setup; turning it off stops the reporter
            // singleton.
            if (isEnable) {
                setUpCrashReport();
            } else {
                CrashReporter.getInstance().stop();
            }
        }
    }
}
