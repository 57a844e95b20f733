/*
 * A contract for a named data source of known length that opens InputStreams and can be closed.
 */
package unnamed;

import java.io.InputStream;

public interface StreamSource {

    InputStream openInputStream();

    String resolveName(String str);

    int getLength();

    void close();

    InputStream openStreamOrNull();

    String getFileName();
}
