/*
 * Holds the version string as a compile-time constant.
 */
package unnamed;

public final class VersionInfo {
    public static final String VERSION = "2.8.5";
}
