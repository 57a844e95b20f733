/*
 * Iterates over the lines of a Reader, wrapping it in a BufferedReader unless it already is one.
 * hasNext reads one line ahead into nextLine, and sets eof when readLine returns null. next,
 * through takeNext, hands out that buffered line and clears it, so each line is returned once.
 * close sets eof and drops any buffered line before closing the reader.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

import crypto.strings.StringDecoder;

public class LineReader implements Iterator<String>, Closeable {

    public final BufferedReader reader;
    /**
     * Line read by hasNext but not yet returned; null means no line is buffered.
     */
    public String nextLine;
    public boolean eof;

    public LineReader(Reader reader) {
        Objects.requireNonNull(reader, StringDecoder.decode("PVCS0P"));
        if (reader instanceof BufferedReader) {
            this.reader = (BufferedReader) reader;
        } else {
            this.reader = new BufferedReader(reader);
        }
    }

    @Deprecated
    public static void closeQuietly(LineReader lineReader) {
        ox2.w(lineReader);
    }

    public boolean accept(String line) {
        return true;
    }

    @Override
    public String next() {
        return takeNext();
    }

    @Override
    public void close() throws IOException {
        eof = true;
        nextLine = null;
        ox2.r(reader);
    }

    @Deprecated
    public String takeNext() {
        // Calling hasNext here lets next work without a prior hasNext call.
        if (!hasNext()) {
            throw new NoSuchElementException(StringDecoder.decode("PVCS0Y"));
        }
        String result = nextLine;
        nextLine = null;
        return result;
    }

    @Override
    public boolean hasNext() {
        // A buffered line returns true at once, so repeated hasNext calls do not skip lines.
        if (nextLine != null) {
            return true;
        }
        // Once end of input is reached or close has run, this returns false without touching the
        // reader again.
        if (eof) {
            return false;
        }
        try {
            String line = reader.readLine();
            if (line == null) {
                eof = true;
                return false;
            }
            nextLine = line;
            return true;
        } catch (IOException e) {
            // Close this reader, attaching any close failure to the read error.
            ox2.x(this, e::addSuppressed);
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(StringDecoder.decode("PVCS0A"));
    }
}
