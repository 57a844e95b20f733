/*
 * Supplier that passes its stored IOException to ThrowingReader.wrapIo and then returns that same
 * exception object from get.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Supplier;

public final class ExceptionSupplier implements Supplier {
    public final IOException exception;

    public ExceptionSupplier(IOException exception) {
        this.exception = exception;
    }

    @Override
    public final Object get() {
        IOException ex = this.exception;
        ThrowingReader.wrapIo(ex);
        return ex;
    }
}
