/*
 * Single-method contract that maps an upstream event stream to a downstream one, with both
 * annotated as nullable.
 */
package unnamed;

public interface StreamTransformer<Upstream, Downstream> {

    @Nullable3
    EventStream<Downstream> transform(@Nullable3 EventStream<Upstream> upstreamPublisher);
}
