/*
 * Consumer that calls release on each ReleasableResource it is given; any other type throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

public final class ReleaseConsumer implements Consumer
{
    public ReleaseConsumer() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((ReleasableResource) obj).release();
    }

    public ReleaseConsumer(int i) {
    }
}
