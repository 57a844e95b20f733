/*
 * IO consumer that flushes the Writer it is given, letting any IOException from flush propagate.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class WriterFlusher implements IoConsumer {
   public WriterFlusher() {
   }

   @Override
   public final void accept(Object writer) throws IOException {
      ((Writer)writer).flush();
   }

   public WriterFlusher(int unused) {
   }
}
