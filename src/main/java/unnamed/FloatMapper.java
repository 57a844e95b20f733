/*
 * An Easing whose transform returns EasingCurves.ease of the input value.
 */
package unnamed;

public final class FloatMapper
  implements Easing
{
  public FloatMapper() {}
  
  @Override
  public final float transform(float value)
  {
    return EasingCurves.ease(value);
  }
  
  public FloatMapper(int i) {}
}
