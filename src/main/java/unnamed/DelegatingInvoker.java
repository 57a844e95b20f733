/*
 * Casts its two arguments to String and IM0.b and returns what Sj0.q gives for them.
 */
package unnamed;

public final class DelegatingInvoker implements zd2 {
  public DelegatingInvoker() {}

  @Override
  public final Object invoke(Object last, Object e) { return Sj0.q((String) last, (IM0.b) e); }

  public DelegatingInvoker(int i) {}
}
