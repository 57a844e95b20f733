/*
 * Returns the secondaryValue field of its argument, which is cast to Event first.
 */
package unnamed;

import java.util.function.Function;

public final class SecondaryValueExtractor implements Function {
  public SecondaryValueExtractor() {}

  @Override
  public final Object apply(Object event) {
    return ((Event) event).secondaryValue;
  }

  public SecondaryValueExtractor(int i) {}
}
