/*
 * Adapts Files.createLink to the untyped two-argument BiFunctionImpl interface, creating a hard
 * link.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class LinkCreator implements BiFunctionImpl {
	public LinkCreator() {
	}

	@Override
	public final Object apply(Object link, Object existing) throws IOException {
		// The first argument is the new link and the second is the existing file; the returned
		// value is the link path.
		return Files.createLink((Path) link, (Path) existing);
	}

	public LinkCreator(int i) {
	}
}
