/*
 * Adapts Files.copy to the untyped three-argument AttributeReader interface, so a stream, a target
 * path and copy options can be passed as plain Objects.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileCopier implements AttributeReader {
	public FileCopier() {
	}

	@Override
	public final Object apply(Object in, Object target, Object options) throws IOException {
		// Arguments of the wrong type fail with ClassCastException; the result is the boxed long
		// byte count returned by Files.copy.
		return Files.copy((InputStream) in, (Path) target, (CopyOption[]) options);
	}

	public FileCopier(int i) {
	}
}
