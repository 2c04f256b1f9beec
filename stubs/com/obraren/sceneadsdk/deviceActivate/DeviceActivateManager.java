// Stand-in for the maker's ad SDK (not rebuilt): the device-activation report; it keeps the last value of each
// kind of record instead of sending it.
package com.obraren.sceneadsdk.deviceActivate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceActivateManager {
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();
    private final Map<Integer, String> records = new ConcurrentHashMap<>();

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public void record(int type, String value) {
        if (value != null) records.put(type, value);
    }

    private volatile boolean loginSuccess;

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public String getRecord(int type) {
        return records.get(type);
    }
}
