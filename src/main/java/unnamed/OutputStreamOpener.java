/*
 * Two-argument function that casts its arguments to Path and OpenOption array and opens the file
 * with Files.newOutputStream; an empty option array gets that method's create, truncate and write
 * defaults.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

public final class OutputStreamOpener
implements BiFunctionThrows {
    public OutputStreamOpener() {
    }

    @Override
    public final Object apply(Object path, Object openOptions) throws IOException {
        return Files.newOutputStream((Path)path, (OpenOption[])openOptions);
    }

    public OutputStreamOpener(int unused) {
    }
}
