// Stand-in for Sensors Analytics' SAConfigOptions (the served 6.0.0 lacks members the app calls).
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    boolean log;
    boolean dataCollect = true;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions enableHeatMap(boolean enable) {
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /** Events are kept, not sent, until enableDataCollect() is called on the SDK. */
    public SAConfigOptions disableDataCollect() {
        dataCollect = false;
        return this;
    }
}
