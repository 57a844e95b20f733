package unnamed;

// Base class whose toString() returns the string form of the object returned by describe().
@ImmutableMarker
@PortableMarker
public abstract class AbstractDescribable {
  public AbstractDescribable() {}

  public abstract Object describe();

  @Override
  public String toString() {
    // A null from describe() makes toString throw NullPointerException.
    return describe().toString();
  }

  public AbstractDescribable(int i) {}
}
