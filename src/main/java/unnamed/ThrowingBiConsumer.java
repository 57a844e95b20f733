/*
 * Two-argument consumer whose accept may throw IOException, with composition, a bridge to plain
 * BiConsumer through BiConsumerHelper, and a shared no-op instance.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.function.BiConsumer;

@FunctionalInterface
public interface ThrowingBiConsumer<T, U> {
  void accept(T t, U u) throws IOException;

  default void acceptObjects(Object t, Object u) {
    BiConsumerHelper.acceptUnchecked(this, t, u);
  }

  default ThrowingBiConsumer<T, U> andThen(ThrowingBiConsumer<? super T, ? super U> after) {
    // A null after fails here, at composition time, rather than later when the consumer runs.
    Objects.requireNonNull(after);
    // Runs this consumer first, then after, with the same arguments; if this one throws, after is
    // skipped.
    return (t, u) -> {
      accept(t, u);
      after.accept(t, u);
    };
  }

  default BiConsumer<T, U> asBiConsumer() {
    // Bridges to java.util.function.BiConsumer through acceptObjects.
    return this::acceptObjects;
  }

  @SuppressWarnings("unchecked")
  static <T, U> ThrowingBiConsumer<T, U> noop() {
    return (ThrowingBiConsumer<T, U>) NoOpBiConsumer.INSTANCE;
  }
}
