/*
 * Function that casts its input to Event and returns ResultConverter.toEventName for it.
 */
package unnamed;

import java.util.function.Function;

public final class NameMapper implements Function {
  public NameMapper() {}

  @Override
  public final Object apply(Object input) {
    return ResultConverter.toEventName((Event) input);
  }

  public NameMapper(int i) {}
}
