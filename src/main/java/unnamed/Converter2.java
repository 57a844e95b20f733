/*
 * Functional interface that wraps a single value into a ValuePair.
 */
package unnamed;

@FunctionalInterface
public interface Converter2<T> {
  ValuePair<T> create(T value);
}
