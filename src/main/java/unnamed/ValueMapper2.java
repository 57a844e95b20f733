/*
 * Function that casts its input to Event and returns ResultConverter.toEventValue for it.
 */
package unnamed;

import java.util.function.Function;

public final class ValueMapper2 implements Function {
  public ValueMapper2() {}

  @Override
  public final Object apply(Object input) {
    return ResultConverter.toEventValue((Event) input);
  }

  public ValueMapper2(int i) {}
}
