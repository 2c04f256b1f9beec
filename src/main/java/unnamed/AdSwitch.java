package unnamed;

/**
 * Whether the app's pages show ads: on, except while the app is in audit mode (the remote config's switch).
 */
public final class AdSwitch {
    private AdSwitch() {
    }

    public static boolean isAdEnabled() {
        return !AppVersionHelper.isAuditMode();
    }
}
