package unnamed;

/**
 * Shared empty instance; all instances of this class are equal to each other.
 */
public final class EmptyState extends State {

  /**
   * Canonical instance. copy() and instance() always return it.
   */
  public static final EmptyState INSTANCE = new EmptyState();

  @Deprecated
  public EmptyState() {
  }

  public EmptyState instance() {
    return INSTANCE;
  }

  @Override
  public boolean equals(Object object) {
    // Any EmptyState equals any other, including ones made with the deprecated constructor.
    // hashCode is class-based so it stays consistent with this.
    return object instanceof EmptyState;
  }

  @Override
  public State copy() {
    return INSTANCE;
  }

  @Override
  public int hashCode() {
    return EmptyState.class.hashCode();
  }
}
