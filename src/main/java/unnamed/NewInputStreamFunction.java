package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

/** Opens an input stream for a path with the given open options. */
public final class NewInputStreamFunction implements BiFunctionThrows {
    public NewInputStreamFunction() {
    }

    @Override
    public final Object apply(Object path, Object openOptionArr) throws IOException {
        // Both arguments are cast, so arguments of the wrong type throw ClassCastException.
        return Files.newInputStream((Path) path, (OpenOption[]) openOptionArr);
    }

    public NewInputStreamFunction(int unused) {
    }
}
