/*
 * Function that maps a java.lang.reflect.Method to its toString text; any other input throws
 * ClassCastException.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.function.Function;

public final class MethodStringifier implements Function {
  public MethodStringifier() {
  }

  @Override
  public final Object apply(Object value) {
    return ((Method) value).toString();
  }

  public MethodStringifier(int i) {
  }
}
