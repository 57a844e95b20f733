/*
 * IO function that returns the target of the symbolic link at the given Path; a missing path or
 * one that is not a link throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class SymlinkReader implements IoFunction {
   public SymlinkReader() {
   }

   @Override
   public final Object apply(Object path) throws IOException {
      return Files.readSymbolicLink((Path)path);
   }

   public SymlinkReader(int unused) {
   }
}
