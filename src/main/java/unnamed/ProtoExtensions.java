/*
 * Protobuf extension-registration hook whose body registers nothing, leaving the given registry
 * unchanged.
 */
package unnamed;

public final class ProtoExtensions {
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
