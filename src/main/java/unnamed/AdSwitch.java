package unnamed;

/**
 * Whether the app's pages show ads: the ad switch kept by SwitchConfig, on until it is turned off.
 */
public final class AdSwitch {
    private AdSwitch() {
    }

    public static boolean isAdEnabled() {
        return new SwitchConfig().isSwitchEnabled();
    }
}
