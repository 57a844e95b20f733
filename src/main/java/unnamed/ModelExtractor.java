/*
 * Maps an Event to the value ResultConverter.convert returns for it.
 */
package unnamed;

import java.util.function.Function;

public final class ModelExtractor implements Function {
  public ModelExtractor() {}

  @Override
  public final Object apply(Object event) {
    return ResultConverter.convert((Event) event);
  }

  public ModelExtractor(int i) {}
}
