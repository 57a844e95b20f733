/*
 * Declares three protobuf extensions whose values are messages, and registers them together. The
 * static block builds each one from its extendee's default instance and the value type's default
 * instance, so all three fields are set before registerExtensions can run.
 */
package unnamed;

import com.google.protobuf.p;

import java.util.List;

public final class ExtensionRegistry {
    public static final int SINGULAR_EXTENSION_NUMBER = 1055;
    public static final com.google.protobuf.H.h<p.p_2, TypeMessage> SINGLE_EXTENSION;
    public static final int REPEATED_EXTENSION_NUMBER = 1053;
    public static final com.google.protobuf.H.h<p.v, List<OsMessage>> REPEATED_EXTENSION;
    public static final com.google.protobuf.H.h<p.z, OsMessage> SINGLE_EXTENSION_OS;
    public static final int SINGLE_EXTENSION_NUMBER_B = 1053;

    static {
        p.p_2 extendee = p.p_2.lf();
        TypeMessage defaultInstance = TypeMessage.defaultInstance();
        TypeMessage messageDefaultInstance = TypeMessage.defaultInstance();
        com.google.protobuf.A0.b message = com.google.protobuf.A0.b.MESSAGE;
        // Field number 1055 matches SINGULAR_EXTENSION_NUMBER, and the value is a single
        // TypeMessage.
        SINGLE_EXTENSION = com.google.protobuf.H.newSingularGeneratedExtension(extendee, defaultInstance, messageDefaultInstance, null, 1055, message, TypeMessage.class);
        p.v extendee2 = p.v.lg();
        OsMessage defaultInstance2 = OsMessage.defaultInstance();
        // Holds repeated OsMessage values under number 1053; the false argument marks the list as
        // not packed.
        REPEATED_EXTENSION = com.google.protobuf.H.newRepeatedGeneratedExtension(extendee2, defaultInstance2, null, 1053, message, false, OsMessage.class);
        // Reuses number 1053 on a different extendee, which does not clash because extension
        // numbers are scoped to the message they extend.
        SINGLE_EXTENSION_OS = com.google.protobuf.H.newSingularGeneratedExtension(p.z.ef(), OsMessage.defaultInstance(), OsMessage.defaultInstance(), null, 1053, message, OsMessage.class);
    }

    /**
     * Adds all three extensions, so a parser given this registry can read them.
     */
    public static void registerExtensions(com.google.protobuf.x registry) {
        registry.b(SINGLE_EXTENSION);
        registry.b(REPEATED_EXTENSION);
        registry.b(SINGLE_EXTENSION_OS);
    }
}
