/*
 * ResourceHandle subclass whose close always throws NullPointerException and whose finalize does
 * nothing.
 */
package unnamed;

public final class ClosedSink extends ResourceHandle {
   @Override
   public final void close() {
      throw null;
   }

   @Override
   public final void finalize() {
   }
}
