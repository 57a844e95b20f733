/*
 * Two-argument function that opens a buffered reader on a Path with the given Charset; the caller
 * must close the returned reader, and arguments of other types fail the cast.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

public final class PathReaderFunction implements BiFunctionThrows {
    public PathReaderFunction() {}

    @Override
    public final Object apply(Object path, Object charset)
            throws IOException {
        return Files.newBufferedReader((Path) path, (Charset) charset);
    }

    public PathReaderFunction(int unused) {}
}
