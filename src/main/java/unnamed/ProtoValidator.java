/*
 * validate takes a protobuf message and returns without reading it.
 */
package unnamed;

public final class ProtoValidator {
    public static void validate(androidx.datastore.preferences.protobuf.w proto) {
    }
}
