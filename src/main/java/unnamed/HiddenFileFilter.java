package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class HiddenFileFilter implements Function3 {
    public HiddenFileFilter() {}

    @Override
    public final Object apply(Object p0) throws IOException {
        return Files.isHidden((Path) p0);
    }

    public HiddenFileFilter(int i) {}
}
