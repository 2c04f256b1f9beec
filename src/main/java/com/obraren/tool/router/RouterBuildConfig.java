/*
 * Fixed build constants for the router library: a release build with debugging off, its package
 * name, and its version code and name.
 */
package com.obraren.tool.router;

public final class RouterBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.obraren.tool.router";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 308;
    public static final String VERSION_NAME = "3.0.8";
}
