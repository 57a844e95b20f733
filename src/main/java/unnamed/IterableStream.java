/*
 * Source of checked iterators, with default methods that build a CheckedSpliterator through
 * IterableBridge and that drain the iterator into a CheckedConsumer.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.Spliterator;

public interface IterableStream<T> {
    CheckedIterator<T> iterator();

    Iterable<T> iterable();

    default CheckedSpliterator<T> spliterator() {
        Spliterator iteratorSpliterator = new IterableBridge<>(this).spliterator();
        return new CheckedSpliteratorWrapper<>(iteratorSpliterator);
    }

    default void forEachValue(CheckedConsumer<? super T> block) throws IOException {
        // The iterator is obtained before block is null-checked, so iterator() runs even when
        // block is null.
        CheckedIterator<T> iterator = iterator();
        Objects.requireNonNull(block);

        iterator.forEachRemaining(block);
    }
}
