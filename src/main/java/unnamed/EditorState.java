/*
 * Static, so each successful FileUtils.saveImage overwrites it.
 */
package unnamed;

/**
 * The last saved image, as a "file://" URI, which the share screen shows.
 */
public class EditorState {
    public static String savedImageUri;
}
