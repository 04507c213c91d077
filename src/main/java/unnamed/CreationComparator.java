/*
 * Compares file modification times, so a missing file, whose lastModified is 0, sorts before all
 * existing ones.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders saved images oldest first, by the time their file was last written.
 */
public class CreationComparator implements Comparator<CreationItem> {

    @Override
    public int compare(CreationItem a, CreationItem b) {
        return Long.compare(new File(a.path).lastModified(), new File(b.path).lastModified());
    }
}
