// Stand-in for the maker's ad SDK (not rebuilt): keeps the downloaded APKs not yet installed; its reminder pages are
// not here.
package com.obraren.sceneadsdk.adcore.installReminder;

import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InstallReminderManager {
    private static final InstallReminderManager INSTANCE = new InstallReminderManager();
    private final List<InstallAppData> pending = new CopyOnWriteArrayList<>();

    public static InstallReminderManager getInstance() {
        return INSTANCE;
    }

    public void scan(InstallAppData data) {
        pending.add(data);
    }

    public List<InstallAppData> getPending() {
        return pending;
    }
}
