/*
 * Plain data holder filled by its constructor; icon is an int passed to setImageResource by
 * AppListAdapter, and the other fields are shown as text.
 */
package unnamed;

/**
 * One entry of the start screen's app strip.
 */
public class AppItem {
    public int icon;
    public String name;
    public String version;
    public String price;
    public String packageName;

    public AppItem(int icon, String name, String version, String price, String packageName) {
        this.icon = icon;
        this.name = name;
        this.version = version;
        this.price = price;
        this.packageName = packageName;
    }
}
