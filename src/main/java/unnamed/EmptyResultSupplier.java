/*
 * A no-argument function that does nothing and returns Unit.INSTANCE; the int constructor ignores
 * its argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyResultSupplier implements Function0 {
  public EmptyResultSupplier() {}

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }

  public EmptyResultSupplier(int i) {}
}
