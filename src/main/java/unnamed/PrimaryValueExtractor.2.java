/*
 * Returns the primaryValue field of its argument, which is cast to Event first and so must be one.
 */
package unnamed;

import java.util.function.Function;

public final class PrimaryValueExtractor implements Function {
  public PrimaryValueExtractor() {}

  @Override
  public final Object apply(Object event) {
    return ((Event) event).primaryValue;
  }

  public PrimaryValueExtractor(int i) {}
}
