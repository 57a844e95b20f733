/*
 * Reads a file as an InputStream by memory-mapping it one read-only window of at most chunkSize
 * bytes at a time. mapPosition is the file offset where the next window starts, and currentBuffer
 * is the window being drained. Reads call mapNextChunk only once that window is empty, and the
 * shared empty buffer marks both end of file and the closed state.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;

public final class ChunkedMappedInputStream extends ClosableInputStreamBase {

    public static final int DEFAULT_CHUNK_SIZE = 256 * 1024;

    /**
     * This is a heap buffer, so isDirect is false and releaseMappedBuffer never tries to clean it.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.wrap(new byte[0]).asReadOnlyBuffer();

    public final int chunkSize;

    public final FileChannel channel;

    public long mapPosition;

    public ByteBuffer currentBuffer = EMPTY_BUFFER;

    public ChunkedMappedInputStream(Builder builder) throws IOException {
        super(0);
        chunkSize = builder.getChunkSize();
        channel = FileChannel.open(builder.getPath(), StandardOpenOption.READ);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int available() throws IOException {
        // Counts only the bytes left in the current window, not the rest of the file.
        return currentBuffer.remaining();
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            releaseMappedBuffer();
            currentBuffer = EMPTY_BUFFER;
            channel.close();
            super.close();
        }
    }

    public final void releaseMappedBuffer() {
        if (BufferCleaner.isSupported() && currentBuffer.isDirect()) {
            BufferCleaner.clean(currentBuffer);
        }
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public final void mapNextChunk() throws IOException {
        // Each window is min(bytes left, chunkSize). For example, a 600000-byte file with the
        // 262144 default maps windows of 262144, 262144 and 75712 bytes, then gets the empty
        // buffer.
        long remaining = channel.size() - mapPosition;
        if (remaining > 0) {
            long chunk = Math.min(remaining, chunkSize);
            releaseMappedBuffer();
            currentBuffer = channel.map(FileChannel.MapMode.READ_ONLY, mapPosition, chunk);
            mapPosition += chunk;
        } else {
            currentBuffer = EMPTY_BUFFER;
        }
    }

    @Override
    public int read() throws IOException {
        checkOpen();
        if (!currentBuffer.hasRemaining()) {
            mapNextChunk();
            if (!currentBuffer.hasRemaining()) {
                return -1;
            }
        }
        // The unsigned conversion keeps byte values in 0..255, so -1 stays reserved for end of
        // stream.
        return Byte.toUnsignedInt(currentBuffer.get());
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        checkOpen();
        if (!currentBuffer.hasRemaining()) {
            mapNextChunk();
            if (!currentBuffer.hasRemaining()) {
                return -1;
            }
        }
        // Copies at most what remains in the current window, so one call never spans two windows
        // and can return fewer bytes than requested before end of file.
        len = Math.min(currentBuffer.remaining(), len);
        currentBuffer.get(b, off, len);
        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        checkOpen();
        if (n <= 0) {
            return 0;
        }
        if (n <= currentBuffer.remaining()) {
            currentBuffer.position((int)(currentBuffer.position() + n));
            return n;
        }
        // A skip past the window moves mapPosition and remaps. For example, with mapPosition
        // 262144, 100 bytes left, n 1000 and a large file, skipped is min(size − 262144, 900) +
        // 100 = 1000, and the next window starts at 262144 + 1000 − 100 = 263044.
        long skipped = channel.size() - mapPosition;
        skipped = Math.min(skipped, n - currentBuffer.remaining()) + currentBuffer.remaining();
        mapPosition = mapPosition + skipped - currentBuffer.remaining();
        mapNextChunk();
        return skipped;
    }

    public static class Builder extends AbstractBuilder<ChunkedMappedInputStream, Builder> {

        public Builder() {
            // Seeds the builder with the 256 KiB default for both the initial and the maximum
            // chunk size.
            setInitialChunkSize(DEFAULT_CHUNK_SIZE);
            setMaxChunkSize(DEFAULT_CHUNK_SIZE);
        }

        @Override
        public ChunkedMappedInputStream get() throws IOException {
            return new ChunkedMappedInputStream(this);
        }
    }
}
