/*
 * Abstract TypeAdapter whose subclasses supply another TypeAdapter through delegate().
 */
package unnamed;

public abstract class DelegatingPublisher<T> extends TypeAdapter<T> {

    public abstract TypeAdapter<T> delegate();

}
