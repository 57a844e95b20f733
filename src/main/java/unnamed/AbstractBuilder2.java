/*
 * Builder base whose self() casts this to B, so chained setters in subclasses keep their concrete
 * type.
 */
package unnamed;

public abstract class AbstractBuilder2<T, B extends AbstractBuilder2<T, B, E>, E extends Throwable> implements CheckedBuilder<T, E> {

  public AbstractBuilder2() {}

  public B self() {
    return (B) this;
  }

  public AbstractBuilder2(int i) {}
}
