/*
 * Single-method functional interface that converts an untyped value into a T.
 */
package unnamed;

@FunctionalInterface
public interface Converter3<T> {

    T convert(Object value);

}
