/*
 * Exposes a byte array as a Resource whose size is the array length and whose recycle does
 * nothing.
 */
package unnamed;

import crypto.strings.StringDecoder;

/**
 * A resource that wraps an array of bytes.
 */
public class ByteArrayResource implements Resource<byte[]> {

    public final byte[] data;

    /**
     * The array is stored as given rather than copied, so later writes by the caller show through
     * get.
     */
    public ByteArrayResource(byte[] data) {
        Preconditions2.checkNotNull(data, StringDecoder.decode("PVCu7B"));
        this.data = data;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int getSize() {
        return data.length;
    }
}
