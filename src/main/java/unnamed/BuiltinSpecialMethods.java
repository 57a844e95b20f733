/*
 * Decides whether a member descriptor belongs to the special built-in members kept by
 * SpecialSignatures, by name or by builtin signature. Lookups that need an overridden member check
 * the name against specialNames first. Only after that do they search with
 * ClassNames2.findOverridden, and getSpecialSignatureInfo then maps the found member's builtin
 * signature through the SpecialSignatures companion. The static entry points share the single
 * INSTANCE, and the isX wrappers end in hasSpecialSignature.
 */
package unnamed;

import strings.crypto.StringDecoder;

@SourceDebugInfo(value={"SMAP\nspecialBuiltinMembers.kt\nKotlin\n*S Kotlin\n*F\n+ 1 specialBuiltinMembers.kt\norg/jetbrains/kotlin/load/java/BuiltinMethodsWithSpecialGenericSignature\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,177:1\n1#2:178\n*E\n"})
public final class BuiltinSpecialMethods
extends SpecialSignatures {
    @NonNull2
    public static final BuiltinSpecialMethods INSTANCE = new BuiltinSpecialMethods(0);

    public BuiltinSpecialMethods() {
        super(0);
    }

    @JvmStatic
    @Nullable
    public static final SpecialSignatures.SignatureInfo getSpecialSignatureInfo(@NonNull2 Annotated descriptor) {
        Intrinsics.p(descriptor, StringDecoder.decode("PVC203"));
        SpecialSignatures.Companion companion = SpecialSignatures.COMPANION;
        // Names outside specialNames return null at once, before the costlier search for an
        // overridden member.
        if (SpecialSignatures.specialNames().contains(descriptor.getName())) {
            Annotated overridden = ClassNames2.findOverridden(descriptor, false, MemberMatchPredicate.INSTANCE, 1, null);
            // No matching overridden member, or no builtin signature for it, both give null rather
            // than an error.
            if (overridden == null) {
                return null;
            }
            String string = SignatureMappingKt.getBuiltinSignature(overridden);
            if (string == null) {
                return null;
            }
            return companion.signatureInfoFor(string);
        }
        return null;
    }

    public static final boolean isFunctionWithSpecial(@NonNull2 Annotated descriptor) {
        Intrinsics.p(descriptor, StringDecoder.decode("PVC201"));
        if (!(descriptor instanceof FunctionDescriptor)) return false;
        // Only function descriptors whose builtin signature is in the special set qualify; any
        // other descriptor kind gives false.
        if (!BuiltinSpecialMethods.INSTANCE.hasSpecialSignature(descriptor)) return false;
        return true;
    }

    public static boolean isOverridableSpecial(Annotated descriptor) {
        return BuiltinSpecialMethods.isSpecialGenericSignature(descriptor);
    }

    public static boolean isSpecialFunction(Annotated descriptor) {
        return BuiltinSpecialMethods.isFunctionWithSpecial(descriptor);
    }

    public static final boolean isSpecialGenericSignature(@NonNull2 Annotated descriptor) {
        Intrinsics.p(descriptor, StringDecoder.decode("PVC20I"));
        return INSTANCE.hasSpecialSignature(descriptor);
    }

    @JvmStatic
    @Nullable
    public static final FunctionDescriptor getOverriddenSpecial(@NonNull2 FunctionDescriptor functionDescriptor) {
        Intrinsics.p(functionDescriptor, StringDecoder.decode("PVC20x"));
        BuiltinSpecialMethods builtinSpecialMethods = INSTANCE;
        Element element = functionDescriptor.getName();
        Intrinsics.o(element, StringDecoder.decode("PVC20u"));
        // Names outside the special set give null; otherwise the result is what findOverridden
        // returns with FunctionMatchPredicate, cast to FunctionDescriptor.
        if (!builtinSpecialMethods.isSpecialName(element)) {
            return null;
        }
        return (FunctionDescriptor)ClassNames2.findOverridden(functionDescriptor, false, FunctionMatchPredicate.INSTANCE, 1, null);
    }

    public final boolean hasSpecialSignature(Annotated descriptor) {
        // Hands the special signature collection and the descriptor's builtin signature, which may
        // be null, to CollectionsKt.a2 and returns its answer.
        return CollectionsKt.a2(SpecialSignatures.specialSignatures(), SignatureMappingKt.getBuiltinSignature(descriptor));
    }

    public final boolean isSpecialName(@NonNull2 Element name) {
        Intrinsics.p(name, StringDecoder.decode("PVC20U"));
        return SpecialSignatures.specialNames().contains(name);
    }

    public BuiltinSpecialMethods(int unused) {
        super(0);
    }
}
