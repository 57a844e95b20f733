/*
 * Applies mapper to each upstream value by subscribing a fresh MapSubscriber, built around the
 * given observer, to the source on every subscription.
 */
package unnamed;

public final class FlowableMap<T, U> extends ObservableSource<U> {

    public final UpstreamPublisher<T> source;
    public final MapperFunction<? super T, ? extends U> mapper;

    public FlowableMap(UpstreamPublisher<T> source, MapperFunction<? super T, ? extends U> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super U> t) {
        this.source.subscribe(new FlowableMapOperator.MapSubscriber<>(t, this.mapper));
    }
}
