/*
 * The single instance is configured through its setters and installed by start(), which keeps the
 * previous default handler so that stop() can restore it and uncaughtException can pass on to it.
 * setContext must be called before a crash, since the report directory and the notification both
 * need it; without it the step fails and is logged, and the previous handler still runs. Writing,
 * uploading and notifying share one catch, so a failure in one skips the steps after it. The
 * upload runs synchronously on the crashing thread.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Catches uncaught exceptions while started: writes the report to files/crash/, posts it to the report URI when
 * one is set, and in NOTIFICATION mode tells the user with the icon and texts of the notification bundle (its keys
 * are CrashReportHelper's). The previous handler then runs as before.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static final CrashReporter instance = new CrashReporter();

    private Uri reportUri;
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    private Bundle notificationConfig = new Bundle();
    private Context context;
    private Thread.UncaughtExceptionHandler previous;
    private boolean started;

    public static CrashReporter getInstance() {
        return instance;
    }

    public void setReportUri(Uri uri) {
        reportUri = uri;
    }

    public void setInteractionMode(ReportingInteractionMode mode) {
        interactionMode = mode;
    }

    public void setNotificationConfig(Bundle config) {
        notificationConfig = config;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The started guard keeps a second start from saving this as previous, which would make
     * uncaughtException call itself.
     */
    public synchronized void start() {
        if (started) return;
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        started = true;
    }

    public synchronized void stop() {
        if (!started) return;
        Thread.setDefaultUncaughtExceptionHandler(previous);
        started = false;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            // If the directory cannot be made, FileWriter throws and the catch below ends the
            // report.
            File dir = new File(context.getFilesDir(), "crash");
            dir.mkdirs();
            // One file per crash, named by the time in milliseconds.
            File report = new File(dir, System.currentTimeMillis() + ".txt");
            try (PrintWriter out = new PrintWriter(new FileWriter(report))) {
                out.println(thread.getName());
                throwable.printStackTrace(out);
            }
            // A URI without a scheme, such as a bare path, is skipped.
            if (reportUri != null && !TextUtils.isEmpty(reportUri.getScheme())) {
                Request request = new Request.Builder().url(reportUri.toString())
                        .post(RequestBody.create(MediaType.get("text/plain"), report)).build();
                // execute blocks until the server answers or the call fails.
                new OkHttpClient().newCall(request).execute().close();
            }
            if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
                notifyUser();
            }
        } catch (Throwable e) {
            CrashLogger.log("CrashReporter", "report failed: " + e);
        }
        // Runs even when reporting failed; with no previous handler, the crash goes no further
        // here.
        if (previous != null) previous.uncaughtException(thread, throwable);
    }

    private void notifyUser() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are needed from Android O on; creating one that already exists changes
            // nothing.
            manager.createNotificationChannel(new NotificationChannel("crash", "crash", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "crash");
        } else {
            builder = new Notification.Builder(context);
        }
        Bundle config = notificationConfig;
        // Missing keys read as 0, so the icon falls back to stat_notify_error and each text read
        // as 0 is left unset.
        builder.setSmallIcon(config.getInt(com.obraren.tool.statistics.CrashReportHelper.notifIconKey, android.R.drawable.stat_notify_error));
        int ticker = config.getInt(com.obraren.tool.statistics.CrashReportHelper.notifTickerKey);
        int title = config.getInt(com.obraren.tool.statistics.CrashReportHelper.notifTitleKey);
        int text = config.getInt(com.obraren.tool.statistics.CrashReportHelper.notifTextKey);
        if (ticker != 0) builder.setTicker(context.getText(ticker));
        if (title != 0) builder.setContentTitle(context.getText(title));
        if (text != 0) builder.setContentText(context.getText(text));
        // The id is fixed, so a newer crash notification replaces the older one.
        manager.notify(0xC4A5, builder.build());
    }
}
