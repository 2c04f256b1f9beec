package unnamed;

public final class LogHelper {

    public static void logInfo(ActionReceiverRegistrar.ActionListener listener, String string) {
    }

    public static void logWarning(ActionReceiverRegistrar.ActionListener listener, String string) {
    }
}
