/*
 * Casts the receiver to ReceiverScope without using it, and returns the holder's value field.
 */
package unnamed;

public final class ValueExtractor2 implements ComposeLambda2 {
  public ValueExtractor2() {}

  @Override
  public final Object invoke(Object receiver, Object holder) {
    ReceiverScope scope = (ReceiverScope)receiver;
    return ((ValueHolder)holder).value;
  }

  public ValueExtractor2(int i) {}
}
