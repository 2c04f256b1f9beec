// Stand-in for the R class of the content SDK's Baidu module: its one string is in res/values/strings_home.xml.
package com.obraren.content.baidu;

public final class R {
    public static final class string {
        public static final int content_sdk_error_message_network_error =
                com.quavafen.template.R.string.content_sdk_error_message_network_error;
    }
}
