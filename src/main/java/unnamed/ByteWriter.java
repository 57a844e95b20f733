/*
 * Abstract sink that receives a byte range from an array.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteWriter {
    public ByteWriter() {}

    public abstract void write(byte[] bytes, int offset, int length) throws IOException;

    public ByteWriter(int i) {}
}
