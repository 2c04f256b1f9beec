/*
 * Fixed build constants: a release build with debug off, plus the library package name.
 */
package unnamed;

public final class BuildConfig2 {

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.obraren.channel.library";

    public static final String BUILD_TYPE = "release";
}
