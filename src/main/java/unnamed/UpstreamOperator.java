/*
 * Base for operators that emit R from a SourceObservable of T, storing that source and returning
 * it from source().
 */
package unnamed;

public abstract class UpstreamOperator<T, R> extends BaseObservable<R> implements UpstreamSourceHolder<T> {
   public final SourceObservable<T> upstream;

   public UpstreamOperator(SourceObservable<T> source) {
      this.upstream = source;
   }

   @Override
   public final SourceObservable<T> source() {
      return this.upstream;
   }
}
