/*
 * Unboxes the argument as an Integer, discards the value and returns Unit.INSTANCE; an argument
 * that is not an Integer throws ClassCastException.
 */
package unnamed;

public final class IntConsumer implements ActionHandler {
  public IntConsumer() {}

  @Override
  public final Object invoke(Object num) {
    ((Integer) num).intValue();
    return Unit.INSTANCE;
  }

  public IntConsumer(int i) {}
}
