/*
 * Offers a static validate hook for a protobuf value; its body contains no statements.
 */
package unnamed;

public final class ProtobufHelper {

    public static void validate(com.google.protobuf.x value) {}
}
