/*
 * Buffers reads from a source stream and supports mark and reset by keeping marked bytes in the
 * buffer until the mark limit is passed. pos indexes the next unread byte and count the end of
 * valid data, so count - pos is what can be served without touching the source. Every read path
 * refills through fillBuffer, which may replace the buffer array, so callers re-read the field
 * afterwards. close nulls both buffer and source, after which read, skip, reset and available
 * throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import security.crypto.StringDecoder;

public final class MarkableBufferedStream extends InputStreamBase {
    /**
     * Volatile, so a grown replacement array or the null written by close is visible across
     * threads.
     */
    public volatile byte[] buffer;
    public int count;
    public int markLimit;
    /**
     * -1 means no mark; otherwise it is the buffer index that reset moves pos back to.
     */
    public int markPosition = -1;
    public int pos;

    public static class Builder extends AbstractBuilder<MarkableBufferedStream, Builder> {
        @Override
        public MarkableBufferedStream get() throws IOException {
            return new MarkableBufferedStream(this);
        }
    }

    public MarkableBufferedStream(Builder builder) throws IOException {
        super(builder.getInputStream());
        int bufferSize = builder.getBufferSize();
        if (bufferSize > 0) {
            this.buffer = new byte[bufferSize];
            return;
        }
        throw new IllegalArgumentException(StringDecoder.decode("PVCEQ0"));
    }

    @Override
    public int available() throws IOException {
        InputStream inputStream = this.source;
        if (this.buffer == null || inputStream == null) {
            throw new IOException(StringDecoder.decode("PVCEQ6"));
        }
        // Buffered unread bytes plus the source's own estimate; for example, count 10, pos 4 and
        // 100 available upstream give 106.
        return (this.count - this.pos) + inputStream.available();
    }

    // Refills the buffer; while the mark is within its limit, the marked bytes are kept at the start.
    public final int fillBuffer(InputStream inputStream, byte[] bArr) throws IOException {
        // Example with an 8-byte buffer, mark 5, pos 8 and limit 10: the 3 marked bytes are under
        // the limit, bytes 5..7 move to 0..2, pos becomes 3, mark becomes 0, and up to 5 new bytes
        // are read at index 3.
        int mark = this.markPosition;
        if (mark != -1) {
            int marked = this.pos - mark;
            int limit = this.markLimit;
            if (marked < limit) {
                // A mark already at index 0 with a limit larger than the buffer can only be kept
                // by growing: the size doubles but is capped at the limit, so 8 bytes with limit
                // 20 grow to 16, and with limit 12 they grow to 12.
                if (mark == 0 && limit > bArr.length) {
                    int doubled = bArr.length * 2;
                    byte[] newBuffer = new byte[doubled <= limit ? doubled : limit];
                    System.arraycopy(bArr, 0, newBuffer, 0, bArr.length);
                    this.buffer = newBuffer;
                    bArr = newBuffer;
                } else if (mark > 0) {
                    System.arraycopy(bArr, mark, bArr, 0, bArr.length - mark);
                }
                int newPos = this.pos - this.markPosition;
                this.pos = newPos;
                this.markPosition = 0;
                this.count = 0;
                int read = inputStream.read(bArr, newPos, bArr.length - newPos);
                int current = this.pos;
                this.count = read > 0 ? current + read : current;
                return read;
            }
        }
        // With no mark, or a mark past its limit, the whole buffer is refilled and the mark is
        // dropped, but only when bytes arrived; on EOF, pos and count stay as they were.
        int read = inputStream.read(bArr);
        if (read > 0) {
            this.markPosition = -1;
            this.pos = 0;
            this.count = read;
        }
        return read;
    }

    public byte[] getBuffer() {
        return this.buffer;
    }

    @Override
    public void close() throws IOException {
        // The fields are cleared before the source is closed, so a second close finds source null
        // and does nothing.
        this.buffer = null;
        InputStream inputStream = this.source;
        this.source = null;
        if (inputStream != null) {
            inputStream.close();
        }
    }

    @Override
    public void mark(int i) {
        // Only records the position and the limit; nothing is copied until the next refill decides
        // whether to keep the marked bytes.
        this.markLimit = i;
        this.markPosition = this.pos;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public int read() throws IOException {
        byte[] bArr = this.buffer;
        InputStream inputStream = this.source;
        if (bArr == null || inputStream == null) {
            throw new IOException(StringDecoder.decode("PVCEQr"));
        }
        // A refill happens only once every buffered byte is consumed; EOF from the source is
        // passed on as -1.
        if (this.pos >= this.count && fillBuffer(inputStream, bArr) == -1) {
            return -1;
        }
        // fillBuffer may have swapped in a grown array, so the local reference is refreshed; a
        // null here means the stream was closed in the meantime.
        if (bArr != this.buffer && (bArr = this.buffer) == null) {
            throw new IOException(StringDecoder.decode("PVCEQr"));
        }
        int i = this.count;
        int i2 = this.pos;
        if (i - i2 <= 0) {
            return -1;
        }
        this.pos = i2 + 1;
        // Masking with 255 returns the byte as 0..255, so a stored byte of -1 reads as 255 and
        // cannot be confused with end of stream.
        return bArr[i2] & 255;
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        byte[] bArr2 = this.buffer;
        if (bArr2 == null) {
            throw new IOException(StringDecoder.decode("PVCEQD"));
        }
        if (i > bArr.length - i2 || i < 0 || i2 < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (i2 == 0) {
            return 0;
        }
        InputStream inputStream = this.source;
        if (inputStream == null) {
            throw new IOException(StringDecoder.decode("PVCEQD"));
        }
        int i3 = this.pos;
        int i4 = this.count;
        // i5 is the number of already-buffered bytes handed over first: min(count - pos, i2), or 0
        // when nothing is buffered.
        int i5 = i3 < i4 ? i4 - i3 >= i2 ? i2 : i4 - i3 : 0;
        int remaining = i2;
        if (i5 > 0) {
            System.arraycopy(bArr2, i3, bArr, i, i5);
            this.pos += i5;
            // Returns a short read early, without blocking, when the source reports nothing
            // available.
            if (i5 == i2 || inputStream.available() == 0) {
                return i5;
            }
            i += i5;
            remaining = i2 - i5;
        }
        while (true) {
            // With no mark and at least a buffer's length still wanted, bytes go straight into the
            // caller's array; for example, with an 8-byte buffer and 18 bytes wanted, up to 18 are
            // read directly.
            if (this.markPosition == -1 && remaining >= bArr2.length) {
                int read = inputStream.read(bArr, i, remaining);
                if (read == -1) {
                    // Returns -1 only when nothing was copied in this call; otherwise it returns
                    // the count copied so far.
                    return remaining == i2 ? -1 : i2 - remaining;
                }
                i5 = read;
            } else if (fillBuffer(inputStream, bArr2) == -1) {
                return remaining == i2 ? -1 : i2 - remaining;
            } else {
                if (bArr2 != this.buffer && (bArr2 = this.buffer) == null) {
                    throw new IOException(StringDecoder.decode("PVCEQD"));
                }
                int i6 = this.count;
                int i7 = this.pos;
                i5 = i6 - i7 >= remaining ? remaining : i6 - i7;
                System.arraycopy(bArr2, i7, bArr, i, i5);
                this.pos += i5;
            }
            remaining -= i5;
            if (remaining == 0) {
                return i2;
            }
            // Stops with a partial count once the source has nothing ready, instead of blocking
            // for the rest.
            if (inputStream.available() == 0) {
                return i2 - remaining;
            }
            i += i5;
        }
    }

    @Override
    public void reset() throws IOException {
        byte[] bArr = this.buffer;
        if (bArr == null) {
            throw new IOException(StringDecoder.decode("PVCEQW"));
        }
        int i = this.markPosition;
        if (-1 == i) {
            throw new IOException(StringDecoder.decode("PVCEQL"));
        }
        // The mark is kept, so reset can return to the same position repeatedly until a refill
        // past the limit drops it.
        this.pos = i;
    }

    @Override
    public long skip(long j) throws IOException {
        byte[] bArr = this.buffer;
        InputStream inputStream = this.source;
        if (bArr == null) {
            throw new IOException(StringDecoder.decode("PVCEQQ"));
        }
        if (j < 1) {
            return 0L;
        }
        if (inputStream == null) {
            throw new IOException(StringDecoder.decode("PVCEQQ"));
        }
        int i = this.count;
        int i2 = this.pos;
        int i3 = i - i2;
        if (i - i2 >= j) {
            this.pos = i2 + ((int) j);
            return j;
        }
        this.pos = i;
        // With no mark to preserve, or when j exceeds the mark limit, the remainder is skipped on
        // the source and the i3 buffered bytes are added; for example, count 8, pos 5 and j 10
        // give source.skip(7) + 3.
        if (this.markPosition == -1 || j > this.markLimit) {
            return inputStream.skip(j - i3) + i3;
        }
        // Otherwise the skip stays inside the refilled buffer so the marked bytes remain reachable
        // by reset; on EOF only the i3 buffered bytes count as skipped.
        if (fillBuffer(inputStream, bArr) == -1) {
            return i3;
        }
        int i4 = this.count;
        int i5 = this.pos;
        if (i4 - i5 >= j - i3) {
            this.pos = (i5 + ((int) j)) - i3;
            return j;
        }
        this.pos = i4;
        return (i4 - i5) + i3;
    }
}
