/*
 * Wraps a source; on subscription through l6 it passes N.k6 an ObserverAdapter built around the
 * observer, with its flag set to false.
 */
package unnamed;

public final class SubscribeWrapper<T> extends X0<T, T> {
    public SubscribeWrapper(t12<T> source) {
        super(source);
    }

    @Override
    public void l6(oH5<? super T> observer) {
        N.k6(new ObserverAdapter<>(observer, false));
    }

    public SubscribeWrapper(t12 source, int i) {
        super(source);
    }
}
