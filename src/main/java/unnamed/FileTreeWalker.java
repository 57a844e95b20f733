/*
 * Adapts Files.walkFileTree to an untyped four-argument function that can throw IOException. The
 * arguments are cast, in order, to the start path, the option set, the depth limit and the
 * visitor, and the walk's result is returned. A wrong argument type throws ClassCastException, and
 * a null depth throws NullPointerException when it is unboxed.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class FileTreeWalker implements ThrowingQuadFunction
{
    public FileTreeWalker() {
    }
    
    @Override
    public final Object walkFileTree(Object start, Object options, Object maxDepth, Object visitor) throws IOException {
        return Files.walkFileTree((Path)start, (Set)options, ((Integer)maxDepth).intValue(), (FileVisitor)visitor);
    }
    
    public FileTreeWalker(int i) {
    }
}
