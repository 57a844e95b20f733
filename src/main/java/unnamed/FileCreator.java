/*
 * Adapts Files.createFile to a two-argument throwing function: it casts the first argument to a
 * Path and the second to a FileAttribute array, and returns the created path.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class FileCreator implements BiFunctionThrows {
    public FileCreator() {}

    @Override
    public final Object apply(Object t, Object u) throws IOException {
        Path path = (Path) t;
        FileAttribute[] attributes = (FileAttribute[]) u;
        return Files.createFile(path, attributes);
    }

    public FileCreator(int unused) {}
}
