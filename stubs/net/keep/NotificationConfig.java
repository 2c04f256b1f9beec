// Stand-in for the keep-alive library's notification settings; KeepAliveConfig only holds it as a field type.
package net.keep;

public class NotificationConfig {
}
