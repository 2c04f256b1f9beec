// Stand-in for the second keep-alive library's notification settings; KeepAliveConfig only holds it as a field type.
package com.noah.keeplivedemo;

public class NotificationConfig {
}
