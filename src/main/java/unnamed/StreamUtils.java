/*
 * Reads an InputStream to its end and decodes the bytes as UTF-8, returning null for a null stream
 * or a read failure. The stream is closed in every case, and errors are logged rather than thrown.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import crypto.text.StringDecoder;

public final class StreamUtils {

    public static final String TAG = StringDecoder.decode("PVCT9Q");
    public static final int BUFFER_SIZE = 1024;

    public static String streamToString(final InputStream in) {
        if (in == null) {
            return null;
        }
        String result = null;
        try {
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int l;
                // Reads up to 1024 bytes at a time until read returns -1.
                while ((l = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    baos.write(buffer, 0, l);
                }
                // Decoding after all bytes are collected keeps multi-byte characters whole when
                // they straddle a chunk boundary.
                result = new String(baos.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            AppLog.e(
                    StringDecoder.decode("PVCT9a"),
                    StringDecoder.decode("PVCT9q"),
                    "Unable to convert InputStream to String," + e.getLocalizedMessage());
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // A close failure is only logged; any text already read is still returned.
                AppLog.e(
                        StringDecoder.decode("PVCT9a"),
                        StringDecoder.decode("PVCT9q"),
                        StringDecoder.decode("PVCT9z") + e.getLocalizedMessage());
            }
        }
        return result;
    }
}
