/*
 * Protobuf extension registration hook; registerAllExtensions adds nothing to the given registry.
 */
package unnamed;

public final class ProtoRegistrations {
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
