/*
 * OutputStream whose close, flush and single-byte write all fail: each passes a fixed message to
 * fail, which asks exceptionFactory for a Throwable and throws it unchecked. The constructors
 * differ only in how that factory is built: a default function, a given exception or throwable, a
 * supplier, or a function of the message.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.function.Function;
import java.util.function.Supplier;

import strings.crypto.StringDecoder;

public class ThrowingOutputStream
extends OutputStream {
    public static final ThrowingOutputStream DEFAULT = new ThrowingOutputStream();
    public final Function<String, Throwable> exceptionFactory;

    public ThrowingOutputStream() {
        this(new DefaultErrorFunction(0));
    }

    @Deprecated
    public ThrowingOutputStream(IOException exception) {
        this(new IOExceptionFunction(exception));
    }

    public ThrowingOutputStream(Throwable throwable) {
        this(new ThrowableFunction(throwable));
    }

    public ThrowingOutputStream(Function<String, Throwable> exceptionFactory) {
        this.exceptionFactory = exceptionFactory;
    }

    @Deprecated
    public ThrowingOutputStream(Supplier<Throwable> supplier) {
        // The supplier is called for each failure and the message passed in is ignored.
        this(message -> (Throwable) supplier.get());
    }

    public static Throwable fromIOException(IOException exception, String message) {
        return exception;
    }

    public static Throwable createException(String message) {
        return new IOException(StringConcat.concat(StringDecoder.decode("PVCxkb"), message));
    }

    public static Throwable wrapThrowable(Throwable throwable, String message) {
        return throwable;
    }

    @Override
    public void close() throws IOException {
        throw this.fail(StringDecoder.decode("PVCxkX"));
    }

    public final RuntimeException fail(String message) {
        // Any Throwable the factory returns, checked or not, escapes through sneakyThrow; the
        // RuntimeException return type only lets callers write throw fail(...).
        throw ThrowingOutputStream.sneakyThrow(this.exceptionFactory.apply(message));
    }

    @Override
    public void flush() throws IOException {
        throw this.fail(StringDecoder.decode("PVCxkJ"));
    }

    @Override
    public void write(int b) throws IOException {
        // Inherited array writes reach this method once per byte, so they fail too, except with
        // zero length, where OutputStream's loop never calls it.
        throw this.fail(StringDecoder.decode("PVCxkg"));
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
