/*
 * Casts both arguments to LocalDate, passes them to the wrapped two-argument lambda, ignores its
 * result and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import java.time.LocalDate;

public final class LocalDateConsumerAdapter implements ComposeLambda2 {
  public final ComposeLambda2 delegate;

  public LocalDateConsumerAdapter(ComposeLambda2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object invoke(Object date1, Object date2) {
    delegate.invoke((LocalDate) date1, (LocalDate) date2);
    return Unit.INSTANCE;
  }
}
