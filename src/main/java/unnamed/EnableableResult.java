package unnamed;

/**
 * Base result that records whether it is enabled.
 */
public abstract class EnableableResult {

  /**
   * Public and mutable. isEnabled only reads this field back.
   */
  public boolean enabled;

  /**
   * Result that holds a value.
   */
  public static final class ContentHolder extends EnableableResult {

    @NonNull2 public ResultPayload value;

    @NonNull2 public final ResultPayload getValue() {
      return value;
    }
  }

  public final boolean isEnabled() {
    return enabled;
  }
}
