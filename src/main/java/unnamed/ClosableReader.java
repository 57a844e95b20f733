/*
 * Base Reader that tracks its own closed flag and gives skip a shared read-and-discard loop over
 * the subclass's read.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

import crypto.StringDecoder;

public abstract class ClosableReader extends Reader {
    public static final int BUFFER_SIZE = 8192;
    /**
     * Set only by close or setClosed; ensureOpen throws through StateChecks once it is true.
     */
    public boolean closed;

    /**
     * Allocated lazily and reused across skip calls; it is replaced only when a larger chunk is
     * needed.
     */
    public char[] skipBuffer;

    public ClosableReader() {
    }

    public void ensureOpen() throws IOException {
        StateChecks.checkState(!isClosed());
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    @Override
    public void close() throws IOException {
        // Only flips the flag; no buffer or stream is released here.
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public long skip(long n) throws IOException {
        if (n < 0L) {
            throw new IllegalArgumentException(StringDecoder.decode("PVC28I"));
        }
        long remaining = n;
        // Chunk size is capped at BUFFER_SIZE: skip(20000) reads 8192, 8192, then 3616 chars.
        int len = (int) Math.min(remaining, (long) BUFFER_SIZE);
        if (skipBuffer == null || skipBuffer.length < len) {
            skipBuffer = new char[len];
        }
        while (remaining > 0L) {
            int skipped = read(skipBuffer, 0, (int) Math.min(remaining, (long) len));
            // At end of stream the loop stops early, so the return value counts only the chars
            // actually read.
            if (skipped == -1) {
                break;
            }
            remaining -= (long) skipped;
        }
        return n - remaining;
    }

    public ClosableReader(int i) {
    }
}
