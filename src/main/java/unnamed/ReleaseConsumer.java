/*
 * Consumer that releases any object passed to it, by casting it to Releasables.Releasable.
 */
package unnamed;

import java.io.IOException;

 public final class ReleaseConsumer implements ThrowingConsumer {

    public ReleaseConsumer() {}

    /**
     * An argument of any other type fails with ClassCastException.
     */
    @Override
    public final void accept(Object o) throws IOException {
        ((Releasables.Releasable) o).release();
    }

    public ReleaseConsumer(int i) {}
}
