/*
 * Reads LF- or CR/LF-terminated lines from an InputStream through a reusable byte buffer and
 * decodes them with the given charset. pos and end bound the unread bytes in buffer, and fill
 * reloads the buffer from index zero. A null buffer marks the reader as closed, and readLine and
 * close both lock on the stream so they cannot interleave.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import protection.crypto.StringDecoder;

public class LineReader2 implements Closeable {
    public static final byte CR = (byte) 13;
    public static final byte LF = (byte) 10;
    public byte[] buffer;
    public final Charset charset;
    /**
     * One past the last valid byte in buffer. It is set to -1 while a refill for a long line is
     * pending, and isEndUnknown reports that state.
     */
    public int end;
    public int pos;
    public final InputStream stream;

    // Collects a line spanning several buffer fills; drops a trailing CR when decoding
    class LineBuffer extends ByteArrayOutputStream {
        LineBuffer(int size) {
            super(size);
        }

        @Override
        public String toString() {
            int i = this.count;
            if (i > 0 && this.buf[i - 1] == (byte) 13) {
                i--;
            }
            try {
                return new String(this.buf, 0, i, LineReader2.this.charset.name());
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Rejects null arguments with NullPointerException, and rejects a negative size or any charset
     * other than Dx6.a; a size of zero is accepted.
     */
    public LineReader2(InputStream inputStream, int bufferSize, Charset charset) {
        if (inputStream == null || charset == null) {
            throw null;
        } else if (bufferSize < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCRrH"));
        } else if (charset.equals(Dx6.a)) {
            this.stream = inputStream;
            this.charset = charset;
            this.buffer = new byte[bufferSize];
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("PVCRrk"));
        }
    }

    public LineReader2(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    public static Charset charsetOf(LineReader2 lineReader2) {
        return lineReader2.charset;
    }

    /**
     * Throws EOFException when the stream is exhausted, leaving pos and end unchanged.
     */
    public final void fill() throws IOException {
        byte[] bArr = this.buffer;
        int read = this.stream.read(bArr, 0, bArr.length);
        if (read == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.end = read;
    }

    public boolean isEndUnknown() {
        return this.end == -1;
    }

    @Override
    public void close() throws IOException {
        InputStream inputStream = this.stream;
        synchronized (inputStream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    public String readLine() throws IOException {
        InputStream inputStream = this.stream;
        synchronized (inputStream) {
            if (this.buffer != null) {
                if (this.pos >= this.end) {
                    fill();
                }
                int i = this.pos;
                while (i != this.end) {
                    if (this.buffer[i] == (byte) 10) {
                        // Drops a CR that sits right before the LF: for "ab\r\n" at pos 0, the LF
                        // is at index 3 and byte 2 is CR, so 2 bytes decode to "ab" and pos
                        // becomes 4.
                        String str = new String(this.buffer, this.pos, (this.buffer[i == this.pos ? i : i - 1] != (byte) 13 ? i : i - 1) - this.pos, this.charset.name());
                        this.pos = i + 1;
                        return str;
                    }
                    i++;
                }
                // No LF is left in the buffer, so the rest is copied out and the buffer is
                // refilled until an LF appears; the extra 80 bytes leave room for the next chunk.
                ByteArrayOutputStream lineBuffer = new LineBuffer(this.end - this.pos + 80);
                while (true) {
                    lineBuffer.write(this.buffer, this.pos, this.end - this.pos);
                    // Marks end as unknown. If fill then throws, the next readLine sees pos >= end
                    // and refills instead of rescanning stale bytes.
                    this.end = -1;
                    fill();
                    for (i = this.pos; i != this.end; i++) {
                        // A last line with no LF is never returned: end of stream makes fill throw
                        // EOFException and lineBuffer is dropped.
                        if (this.buffer[i] == (byte) 10) {
                            if (i != this.pos) {
                                lineBuffer.write(this.buffer, this.pos, i - this.pos);
                            }
                            this.pos = i + 1;
                            return lineBuffer.toString();
                        }
                    }
                }
            }
            throw new IOException("LineReader is closed");
        }
    }
}
