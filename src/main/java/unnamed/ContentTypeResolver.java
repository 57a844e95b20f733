/*
 * Function adapter that casts its argument to a Path and returns Files.probeContentType for it:
 * the detected content type, or null when none can be determined.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ContentTypeResolver implements Function3 {
    public ContentTypeResolver() {
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        // A non-Path argument raises ClassCastException; an IOException from probing propagates to
        // the caller.
        return Files.probeContentType((Path) obj);
    }

    public ContentTypeResolver(int i) {
    }
}
