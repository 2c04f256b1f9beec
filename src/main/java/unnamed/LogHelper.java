/*
 * Both methods have empty bodies, so every call logs nothing and ignores both arguments.
 */
package unnamed;

public final class LogHelper {

    public static void logInfo(ActionReceiverRegistrar.ActionListener listener, String message) {
    }

    public static void logWarning(ActionReceiverRegistrar.ActionListener listener, String message) {
    }
}
