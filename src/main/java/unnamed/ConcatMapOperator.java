/*
 * Builds a subscription that maps each source item through mapper and passes the results to the
 * downstream subscribers. Q wraps each downstream subscriber with u22.N8, passing the mapper,
 * error mode, concurrency and prefetch, then subscribes those wrappers to the source. F() reports
 * the source's value unchanged.
 */
package unnamed;

public final class ConcatMapOperator<T, R> extends vc4<R> {
   public final vc4<T> source;
   public final jd2<? super T, ? extends xz4<? extends R>> mapper;
   public final int prefetch;
   public final boolean delayErrors;
   public final int maxConcurrency;

   public ConcatMapOperator(vc4<T> source, jd2<? super T, ? extends xz4<? extends R>> mapper, boolean delayErrors, int maxConcurrency, int prefetch) {
      this.source = source;
      this.mapper = mapper;
      this.delayErrors = delayErrors;
      this.maxConcurrency = maxConcurrency;
      this.prefetch = prefetch;
   }

   @Override
   public int F() {
      return this.source.F();
   }

   @Override
   public void Q(oH5<? super R>[] subscribers) {
      // When U(subscribers) returns false nothing is wrapped or subscribed.
      if (!U(subscribers)) {
         return;
      }

      int n = subscribers.length;
      // One wrapper per subscriber, index for index, so the source receives an array of the same
      // length.
      oH5[] parents = new oH5[n];

      for (int i = 0; i < n; i++) {
         parents[i] = u22.N8(subscribers[i], this.mapper, this.delayErrors, this.maxConcurrency, this.prefetch);
      }

      this.source.Q(parents);
   }
}
