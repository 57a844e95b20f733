/*
 * Function that casts its input to Event and returns that event's type field.
 */
package unnamed;

import java.util.function.Function;

public final class FieldExtractor3 implements Function {
  public FieldExtractor3() {}

  @Override
  public final Object apply(Object input) {
    return ((Event) input).type;
  }

  public FieldExtractor3(int i) {}
}
