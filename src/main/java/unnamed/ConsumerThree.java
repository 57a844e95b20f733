/*
 * Three-argument consumer that may throw IOException, with andThen for chaining and empty for a
 * shared no-op instance.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

@FunctionalInterface
public interface ConsumerThree<T,U,V> {

    void accept(T t, U u, V v) throws IOException;

    default ConsumerThree<T,U,V> andThen(ConsumerThree<? super T,? super U,? super V> possessed) {
        // Null is rejected when the chain is built, not when it runs; if this consumer's accept
        // throws, possessed is never called.
        Objects.requireNonNull(possessed);

        return (T t, U u, V v) -> {
            accept(t, u, v);
            possessed.accept(t, u, v);
        };
    }

    static <T,U,V> ConsumerThree<T,U,V> empty() {
        return ConsumerThreeDefaults.NOOP;
    }
}
