/*
 * Consumer that casts its argument to Closeable and passes it to IoHelper.close.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class QuietCloser implements ThrowingConsumer {
    public QuietCloser() {}

    @Override
    public final void accept(Object obj) throws IOException {
        IoHelper.close((Closeable) obj);
    }

    public QuietCloser(int i) {}
}
