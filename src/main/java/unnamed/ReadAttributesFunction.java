/*
 * Adapts Files.readAttributes to AttributeReader by casting its three Object arguments to Path,
 * String and LinkOption[]. It returns the map from attribute name to value, and I/O errors
 * propagate as IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

public final class ReadAttributesFunction implements AttributeReader {

    public ReadAttributesFunction() {
    }

    @Override
    public final Object read(Object path, Object attributes, Object options) throws IOException {
        return Files.readAttributes((Path) path, (String) attributes, (LinkOption[]) options);
    }

    public ReadAttributesFunction(int i) {
    }
}
