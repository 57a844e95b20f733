/*
 * Adapts Files.setOwner to BiFunctionThrows: it casts its arguments to Path and UserPrincipal,
 * returns the path, and lets IOException propagate.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.UserPrincipal;

public final class SetOwnerFunction implements BiFunctionThrows {

    public SetOwnerFunction() {
    }

    @Override public final Object apply(Object path, Object owner) throws IOException {
        return Files.setOwner((Path) path, (UserPrincipal) owner);
    }

    public SetOwnerFunction(int i) {
    }
}
