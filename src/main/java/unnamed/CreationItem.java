/*
 * Plain holder whose three fields are all strings, set once by the constructor and public for
 * direct reading.
 */
package unnamed;

/**
 * One saved image: its path without the extension, its path and its length in bytes.
 */
public class CreationItem {
    public String id;
    public String path;
    public String size;

    public CreationItem(String id, String path, String size) {
        this.id = id;
        this.path = path;
        this.size = size;
    }
}
