/*
 * Predicate bound to one directory and name: test casts each candidate to FileFilterRule and
 * returns its accept verdict for that pair, so other types throw ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

public final class FileNameFilter implements Predicate {
    public final File directory;
    public final String name;

    public FileNameFilter(File directory, String name) {
        this.directory = directory;
        this.name = name;
    }

    @Override
    public final boolean test(Object obj) {
        File directory = this.directory;
        String name = this.name;
        return ((FileFilterRule) obj).accept(directory, name);
    }
}
