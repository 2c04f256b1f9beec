/*
 * Holds fixed build constants: the build type, a debug flag set to false, the package name, and
 * the numeric version code and version name.
 */
package com.quavafen.launch;

public final class BuildInfo {
   public static final String buildType = "release";
   public static final boolean debug = false;
   public static final String packageName = "com.quavafen.launch";
   public static final int versionCode = 318;
   public static final String versionName = "3.1.8.2";
}
