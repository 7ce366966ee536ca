/*
 * Keeps the native banner ad placement id in one static field that code may reassign.
 */
package config;

/**
 * The app's settings. The ad placement id is a placeholder: a release build puts in the one that
 * its ad account gives.
 */
public class AppPrefs {
    public static String nativeBannerId = "YOUR_PLACEMENT_ID";
}
