package unnamed;

import static crypto.strings.StringDecoder.decode;

import android.text.TextUtils;
import android.util.Log;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream wrapper that counts the bytes read against an expected content length
 * and fails if the stream ends before that length is reached.
 */
public final class ContentLengthInputStream extends FilterInputStream {
    /**
     * With this length, length - bytesRead is never positive, so an early end of stream is never
     * reported.
     */
    public static final int UNKNOWN_LENGTH = -1;
    public static final String LENGTH_KEY = decode("PVCn22");

    /**
     * @param length the expected length of the content.
     */
    @NonNullValue
    public static InputStream wrap(@NonNullValue InputStream raw,
            long length) {
        return new ContentLengthInputStream(raw, length);
    }

    @NonNullValue
    public static InputStream wrapFromHeader(@NonNullValue InputStream seq,
            @NullableValue String length) {
        return new ContentLengthInputStream(seq, parseLength(length));
    }

    public final long length;
    public int bytesRead;

    public ContentLengthInputStream(@NonNullValue InputStream seq, long length) {
        super(seq);
        this.length = length;
    }

    /**
     * Parses a length header, returning {@link #UNKNOWN_LENGTH} when missing or invalid.
     */
    public static int parseLength(@NullableValue String input) {
        int length;
        if (!TextUtils.isEmpty(input)) {
            try {
                length = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                Log.isLoggable(decode("PVCn2f"), Log.DEBUG);
                length = UNKNOWN_LENGTH;
            }
        } else {
            length = UNKNOWN_LENGTH;
        }

        return length;
    }

    /**
     * A count of zero or more is added to bytesRead, and any negative count means end of stream.
     * The count is returned unchanged. For example, with length 100, reading 60 bytes and then
     * hitting the end throws.
     */
    public final int getDifference(int n) throws IOException {
        if (n >= 0) {
            bytesRead += n;
        } else if (length - bytesRead > 0) {
            // the stream ended before the expected content length was read.
            throw new IOException(decode("PVCn29") + length
                    + decode("PVCn2x")
                    + bytesRead);
        }

        return n;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the expected bytes still unread and what the wrapped stream says
        // is available.
        return (int) Math.max(length - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int value = super.read();
        // count one byte, or pass -1 on end of stream.
        getDifference(value >= 0 ? 1 : -1);

        return value;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Routed through the three-argument read so bytes are counted there.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int count) throws IOException {
        int read = super.read(buffer, offset, count);

        return getDifference(read);
    }
}
