/*
 * A Function that ignores its argument and returns what the stored converter's convert produces on
 * each call.
 */
package unnamed;

import java.util.function.Function;

public final class ValueExtractor
  implements Function
{
  public final ResultConverter converter;
  
  public ValueExtractor(ResultConverter converter)
  {
    this.converter = converter;
  }
  
  @Override
  public final Object apply(Object value)
  {
    return this.converter.convert();
  }
}
