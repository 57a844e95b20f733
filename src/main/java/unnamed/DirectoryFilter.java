/*
 * Accepts only directories, both in File checks and in NIO directory walks, and shares one
 * instance under two constant names.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

public class DirectoryFilter extends BaseFileFilter implements Serializable {
    public static final PathFileFilter DIRECTORY_FILTER;
    public static final PathFileFilter DIRECTORY_FILTER_ALIAS;
    public static final long serialVersionUID = -5148237843784525732L;

    @Override
    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
        // A null path is rejected before Files.isDirectory runs, and toFileVisitResult turns the
        // boolean into the walk's visit result.
        return toFileVisitResult(dir != null && Files.isDirectory(dir));
    }

    @Override
    public boolean accept(File file) {
        // isDirectory comes from BaseFileFilter.
        return isDirectory(file);
    }

    static {
        DIRECTORY_FILTER = new DirectoryFilter();
        // Both constants point at one object, so identity checks against either one agree.
        DIRECTORY_FILTER_ALIAS = DIRECTORY_FILTER;
    }
}
