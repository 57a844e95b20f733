/*
 * Flushes a Flushable with a choice of failure handling. flush rethrows an IOException unless told
 * to swallow it; in that case it logs the exception at WARNING and returns normally. flushQuietly
 * always asks flush to swallow, so its callers never receive an IOException.
 */
package unnamed;

import java.io.Flushable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import crypto.strings.StringDecoder;

@NotPortable
@NotForWeb
@ElementsNonnull
public final class FlushUtil {
    public static final Logger LOGGER = Logger.getLogger(FlushUtil.class.getName());

    public static void flush(Flushable flushable, boolean swallowIOException) throws IOException {
        try {
            flushable.flush();
        } catch (IOException e) {
            if (!swallowIOException) {
                throw e;
            }
            LOGGER.log(Level.WARNING, StringDecoder.decode("PVC9aY"), e);
        }
    }

    public static void flushQuietly(Flushable flushable) {
        try {
            flush(flushable, true);
        } catch (IOException e) {
            LOGGER.log(Level.SEVERE, StringDecoder.decode("PVC9aA"), e);
        }
    }
}
