/*
 * Output stream that discards everything written to it. Each write overload is empty and does not
 * check its arguments. INSTANCE and LEGACY_INSTANCE point to the same object.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class NullOutputStream extends OutputStream {
    public static final NullOutputStream INSTANCE = new NullOutputStream(0);
    @Deprecated
    public static final NullOutputStream LEGACY_INSTANCE = INSTANCE;

    @Deprecated
    public NullOutputStream() {
    }

    @Override
    public void write(int i) {
    }

    @Override
    public void write(byte[] bytes) throws IOException {
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
    }

    public NullOutputStream(int i) {
    }
}
