/*
 * Creates a Vector2 with the no-argument constructor, then calls set(x, y) on it; each call
 * returns a new instance.
 */
package unnamed;

/**
 * Creates {@link Vector2} instances.
 */
public final class VectorFactory 
{
    public static Vector2 create(float x, float y)
    {
      Vector2 vector=new Vector2();
      vector.set(x,y);
      return vector;
    }

}
