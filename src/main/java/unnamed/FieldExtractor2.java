package unnamed;

/**
 * Returns the value held by a {@link ValueHolder}.
 */
public final class FieldExtractor2 implements ActionHandler {

  public FieldExtractor2() {}

  @Override
  public final Object invoke(Object entry) {
    // Throws ClassCastException when entry is not a ValueHolder.
    return ((ValueHolder) entry).value;
  }

  public FieldExtractor2(int i) {}
}
