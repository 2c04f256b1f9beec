// Stand-in for the maker's ad SDK (not rebuilt): the install-reminder settings from the server.
package com.obraren.sceneadsdk.adcore.installReminder.data;

public class ConfigData {
}
