/*
 * Adapts Files.readAttributes to an untyped interface: the arguments are cast to Path, Class and
 * LinkOption[], so other types throw ClassCastException, and I/O failures propagate as
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

public final class NioAttributeReader implements AttributeReader {

    public NioAttributeReader() {}

    @Override
    public final Object readAttributes(Object path, Object type, Object options) throws IOException {
        return Files.readAttributes((Path) path, (Class) type, (LinkOption[]) options);
    }

    public NioAttributeReader(int i) {}

}
