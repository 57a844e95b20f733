/*
 * Holds one static method that takes an argument and does nothing.
 */
package unnamed;

public final class ProtoUtil {
  public static void noOp(com.google.protobuf.x x) {
  }
}
