/*
 * Every overridden method delegates to throwSupplied, which asks the supplier for a throwable only
 * when an operation is called and throws it through the generic rethrow helper, so checked types
 * pass unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.function.Supplier;

import crypto.strings.StringDecoder;

// Reader whose every operation throws the throwable produced by the supplier.
public class ThrowingReader extends Reader {
	/**
	 * Shared instance whose supplier builds a new IOException on every call, so separate failures
	 * don't share one exception object.
	 */
	public static final ThrowingReader FAILING = new ThrowingReader();

	public final Supplier<Throwable> supplier;

	public ThrowingReader() {
		this(() -> newIoException());
	}

	@Deprecated
	public ThrowingReader(IOException exception) {
		// Both wrapping helpers return their argument unchanged, so this constructor and the
		// Throwable one throw the same given object on every call.
		this(() -> wrapIo(exception));
	}

	public ThrowingReader(Throwable throwable) {
		this(() -> wrapThrowable(throwable));
	}

	public ThrowingReader(Supplier<Throwable> supplier) {
		this.supplier = supplier;
	}

	public static Throwable wrapIo(IOException e) {
		return e;
	}

	public static Throwable newIoException() {
		return new IOException(StringDecoder.decode("PVC9Zy"));
	}

	public static Throwable wrapThrowable(Throwable e) {
		return e;
	}

	@Override
	public void close() throws IOException {
		throw throwSupplied();
	}

	/**
	 * Declared to return RuntimeException only so that callers can write throw throwSupplied(); it
	 * never returns normally. If the supplier yields null, the throw raises a
	 * NullPointerException, which is passed on the same way.
	 */
	public final RuntimeException throwSupplied() {
		try {
			throw supplier.get();
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * markSupported is not overridden, so it still reports false from Reader instead of throwing.
	 */
	@Override
	public void mark(int readAheadLimit) throws IOException {
		throw throwSupplied();
	}

	@Override
	public int read(char[] cbuf, int off, int len) throws IOException {
		throw throwSupplied();
	}

	@Override
	public boolean ready() throws IOException {
		throw throwSupplied();
	}

	@Override
	public void reset() throws IOException {
		throw throwSupplied();
	}

	@Override
	public long skip(long n) throws IOException {
		throw throwSupplied();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		throw (T) e; // lets checked throwables pass without being declared
	}
}
