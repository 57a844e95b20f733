/*
 * A buffered character Reader with mark and reset and with line reading. All reads consume the
 * shared window buffer[position, limit). fill() refills that window from the source and keeps the
 * marked data while position is still within markLimit chars of markPosition. Otherwise fill()
 * drops the mark and restarts the buffer at 0. readLine() treats '\n', '\r' and "\r\n" as line
 * ends. The peek methods are built from mark, read and reset, so they replace any mark set by a
 * caller.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

import protection.crypto.StringDecoder;

public class BufferedLineReader extends ClosableReader {
    /**
     * Stands for "no line terminator seen yet" in readLine's slow path.
     */
    public static final char NUL_CHAR = '\0';
    /**
     * Holds the unread chars in [position, limit). fill() replaces it with a larger array when a
     * mark at index 0 needs more room, and close() sets it to null.
     */
    public char[] buffer;
    public int limit;
    /**
     * How many chars past markPosition the mark must survive; -1 until mark() is first called.
     */
    public int markLimit;
    /**
     * Buffer index that reset() returns to, or -1 when no mark is active.
     */
    public int markPosition;
    public int position;
    public final Reader source;

    public BufferedLineReader(Reader reader) {
        this(reader, 8192);
    }

    /**
     * size must be positive and is only the starting length, since fill() can grow the buffer for
     * a long mark.
     */
    public BufferedLineReader(Reader reader, int size) {
        super(0);
        this.markPosition = -1;
        this.markLimit = -1;
        if (size <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCxIs"));
        }
        this.source = reader;
        this.buffer = new char[size];
    }

    /**
     * Consumes one '\n' if it is the next char, loading more input when the buffer is empty; at
     * end of stream it does nothing.
     */
    public final void skipLineFeed() throws IOException {
        if (this.position != this.limit || fill() != -1) {
            char[] chars = this.buffer;
            int index = this.position;
            if (chars[index] == '\n') {
                this.position = index + 1;
            }
        }
    }

    @Override
    public void close() throws IOException {
        if (isClosed()) {
            return;
        }
        this.source.close();
        this.buffer = null;
        this.closed = true;
    }

    /**
     * Returns the number of chars read, or -1 at end of stream. While a mark is live, meaning
     * position is fewer than markLimit chars past it, the data from markPosition onward is kept
     * and new chars are appended after position.
     */
    public final int fill() throws IOException {
        int mark = this.markPosition;
        if (mark != -1 && this.position - mark < this.markLimit) {
            makeRoom: {
                if (mark == 0) {
                    int required = this.markLimit;
                    char[] current = this.buffer;
                    if (required > current.length) {
                        // grow the buffer so the whole marked region stays available
                        char[] grown = new char[Math.min(current.length * 2, required)];
                        System.arraycopy(current, 0, grown, 0, current.length);
                        this.buffer = grown;
                        break makeRoom;
                    }
                }
                // The marked data moves to the front. Example: mark 100, position 8192 and limit
                // 8192 become mark 0, position 8092 and limit 8092.
                if (mark > 0) {
                    char[] current = this.buffer;
                    System.arraycopy(current, mark, current, 0, current.length - mark);
                    int oldPosition = this.position;
                    int markStart = this.markPosition;
                    this.position = oldPosition - markStart;
                    this.limit -= markStart;
                    this.markPosition = 0;
                }
            }
            Reader reader = this.source;
            char[] target = this.buffer;
            int offset = this.position;
            // Reads into the space after position, which callers reach only once the buffered
            // chars are used up, so position equals limit here.
            int read = reader.read(target, offset, target.length - offset);
            if (read != -1) {
                this.limit += read;
            }
            return read;
        }
        Reader reader = this.source;
        char[] target = this.buffer;
        int read = reader.read(target, 0, target.length);
        // A read of 0 or -1 leaves position, limit and the mark as they were; only a positive read
        // drops the mark and restarts at 0.
        if (read <= 0) {
            return read;
        }
        this.markPosition = -1;
        this.position = 0;
        this.limit = read;
        return read;
    }

    /**
     * Returns the next char without consuming it, or -1 at end of stream.
     */
    public int peekChar() throws IOException {
        mark(1);
        int read = read();
        reset();
        return read;
    }

    /**
     * Copies up to chars.length upcoming chars into chars and rewinds; it returns the count read,
     * or -1 at end of stream.
     */
    public int peek(char[] chars) throws IOException {
        int length = chars.length;
        mark(length);
        int read = read(chars, 0, length);
        reset();
        return read;
    }

    // Line ends are '\n', '\r' or "\r\n"; the terminator is not part of the result.
    public String readLine() throws IOException {
        ensureOpen();
        if (this.position == this.limit && fill() == -1) {
            return null;
        }
        // Fast path: the whole line, including its terminator, is already in the buffer.
        for (int index = this.position; index < this.limit; index++) {
            char[] chars = this.buffer;
            char c = chars[index];
            // '\n' (10) and '\r' (13) are both at most '\r', so one comparison rules out most
            // chars.
            if (c <= '\r') {
                if (c == '\n') {
                    int start = this.position;
                    String line = new String(chars, start, index - start);
                    index++;
                    this.position = index;
                    return line;
                }
                if (c == '\r') {
                    int start = this.position;
                    String line = new String(chars, start, index - start);
                    index++;
                    this.position = index;
                    // A '\r' in the last buffered slot still pulls in the next chunk, so a '\n'
                    // that follows is consumed with it.
                    if (index < this.limit || fill() != -1) {
                        char[] refreshed = this.buffer;
                        int next = this.position;
                        if (refreshed[next] == '\n') {
                            next++;
                            this.position = next;
                        }
                    }
                    return line;
                }
            }
        }
        // Slow path: the line runs past the buffer end, so chunks are appended until a terminator
        // is found. terminator records a '\n' or '\r' seen while scanning.
        StringBuilder builder = new StringBuilder(80);
        char[] chars = this.buffer;
        int start = this.position;
        builder.append(chars, start, this.limit - start);
        char terminator = NUL_CHAR;
        while (true) {
            this.position = this.limit;
            // A '\n' ends the line at once; a '\r' needs the next char before it can decide.
            if (terminator == '\n') {
                return builder.toString();
            }
            if (fill() == -1) {
                // Returns null only when no chars and no terminator were seen. So a stream ending
                // in a lone '\r' after an empty line gives "", not null.
                if (builder.length() <= 0 && terminator == NUL_CHAR) {
                    return null;
                }
                return builder.toString();
            }
            int index = this.position;
            int end;
            while (true) {
                end = this.limit;
                if (index >= end) {
                    break;
                }
                char[] current = this.buffer;
                char c = current[index];
                // This char follows a terminator. index - from - 1 leaves the terminator out, and
                // for "\r\n" the '\n' is skipped as well.
                if (terminator != NUL_CHAR) {
                    if (terminator == '\r' && c == '\n') {
                        int from = this.position;
                        if (index > from) {
                            builder.append(current, from, index - from - 1);
                        }
                        index++;
                        this.position = index;
                    } else {
                        int from = this.position;
                        if (index > from) {
                            builder.append(current, from, index - from - 1);
                        }
                        this.position = index;
                    }
                    return builder.toString();
                }
                if (c == '\n' || c == '\r') {
                    terminator = c;
                }
                index++;
            }
            // A chunk with no terminator is kept whole; otherwise the terminator in its last slot
            // is dropped.
            if (terminator == NUL_CHAR) {
                char[] current = this.buffer;
                int from = this.position;
                builder.append(current, from, end - from);
            } else {
                char[] current = this.buffer;
                int from = this.position;
                builder.append(current, from, end - from - 1);
            }
        }
    }

    @Override // java.io.Reader
    public void mark(int readAheadLimit) throws IOException {
        if (readAheadLimit < 0) {
            throw new IllegalArgumentException();
        }
        ensureOpen();
        // Setting a mark reads nothing; fill() enforces the limit by dropping the mark once
        // position is markLimit or more chars past it.
        this.markLimit = readAheadLimit;
        this.markPosition = this.position;
    }

    @Override // java.io.Reader
    public boolean markSupported() {
        return true;
    }

    @Override // java.io.Reader
    public int read() throws IOException {
        ensureOpen();
        if (this.position >= this.limit && fill() == -1) {
            return -1;
        }
        char[] chars = this.buffer;
        int index = this.position;
        this.position = index + 1;
        return chars[index];
    }

    @Override // java.io.Reader
    public int read(char[] target, int offset, int length) throws IOException {
        ensureOpen();
        // Rejects ranges that do not fit target, written so that offset + length cannot overflow.
        if (offset < 0 || offset > target.length - length || length < 0) {
            throw new IndexOutOfBoundsException();
        }
        int remaining = length;
        while (remaining > 0) {
            int end = this.limit;
            int start = this.position;
            int available = end - start;
            if (available > 0) {
                if (available >= remaining) {
                    available = remaining;
                }
                System.arraycopy(this.buffer, start, target, offset, available);
                this.position += available;
                offset += available;
                remaining -= available;
            }
            // After copying some chars, it stops rather than block when the source is not ready.
            // Example: asking for 100 with 40 buffered and the source not ready returns 40.
            if (remaining == 0 || remaining < length && !this.source.ready()) {
                break;
            }
            int mark = this.markPosition;
            // With no live mark and a request at least as large as the buffer, it reads straight
            // into target once. A positive read also drops the mark.
            if ((mark == -1 || this.position - mark >= this.markLimit) && remaining >= this.buffer.length) {
                // large read without an active mark goes straight to the source
                int read = this.source.read(target, offset, remaining);
                if (read > 0) {
                    remaining -= read;
                    this.markPosition = -1;
                }
                break;
            }
            if (fill() == -1) {
                break;
            }
        }
        int count = length - remaining;
        // No chars for a positive length means end of stream (-1); a zero-length request returns
        // 0.
        if (count <= 0 && count != length) {
            return -1;
        }
        return count;
    }

    @Override // java.io.Reader
    public boolean ready() throws IOException {
        ensureOpen();
        // True when chars are buffered or the source itself reports it is ready.
        return this.limit - this.position > 0 || this.source.ready();
    }

    @Override // java.io.Reader
    public void reset() throws IOException {
        ensureOpen();
        // Throws when no mark exists, including after fill() or a direct read dropped it.
        if (this.markPosition != -1) {
            this.position = this.markPosition;
        } else {
            throw new IOException(StringDecoder.decode("PVCxIo"));
        }
    }

    @Override // java.io.Reader
    public long skip(long count) throws IOException {
        if (count < 0) {
            throw new IllegalArgumentException();
        }
        ensureOpen();
        if (count < 1) {
            return 0L;
        }
        int start = this.position;
        long available = this.limit - start;
        // Example: count 10 with 4 buffered empties the buffer; a fill of 8 then advances by 6 and
        // returns 10.
        if (available >= count) {
            this.position = start + Math.toIntExact(count);
            return count;
        }
        this.position = this.limit;
        long skipped = available;
        while (skipped < count) {
            if (fill() == -1) {
                // At end of stream it returns the shorter count actually skipped.
                return skipped;
            }
            int current = this.position;
            long buffered = this.limit - current;
            long left = count - skipped;
            if (buffered >= left) {
                // toIntExact cannot overflow here, because left is at most buffered, which is a
                // difference of two ints.
                this.position = current + Math.toIntExact(left);
                return count;
            }
            skipped += buffered;
            this.position = this.limit;
        }
        return count;
    }
}
