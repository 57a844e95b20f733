/*
 * Function adapter that turns each Path it gets into a string through PathStringifier.
 */
package unnamed;

import java.io.Serializable;
import java.nio.file.Path;
import java.util.function.Function;

public final class PathFunction implements Function, Serializable
{
    public PathFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // A non-Path argument throws ClassCastException.
        return PathStringifier.stringify((Path) obj);
    }

    public PathFunction(int i) {
    }
}
