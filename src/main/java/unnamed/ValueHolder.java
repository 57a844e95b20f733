/*
 * Mutable holder: a public value field and a getter that returns it.
 */
package unnamed;

public final class ValueHolder<T> {
    @NeverNull
    public T value;

    @NeverNull
    public final T getValue() {
        return this.value;
    }
}
