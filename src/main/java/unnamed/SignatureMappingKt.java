package unnamed;

import java.util.List;

import protection.crypto.StringDecoder;

@ax5("SMAP\nmethodSignatureMapping.kt\nKotlin\n*S Kotlin\n*F\n+ 1 methodSignatureMapping.kt\norg/jetbrains/kotlin/load/kotlin/MethodSignatureMappingKt\n+ 2 SignatureBuildingComponents.kt\norg/jetbrains/kotlin/load/kotlin/SignatureBuildingComponentsKt\n*L\n1#1,200:1\n13#2:201\n*S KotlinDebug\n*F\n+ 1 methodSignatureMapping.kt\norg/jetbrains/kotlin/load/kotlin/MethodSignatureMappingKt\n*L\n81#1:201\n*E\n")
public final class SignatureMappingKt {
    public static final void appendMappedType(StringBuilder builder, HZ2 type) {
        builder.append(mapType(type));
    }

    @eW3
    public static final String signatureOf(@eW3 Yd2 function, boolean withReturnType, boolean withName) {
        DL2.p(function, StringDecoder.decode("PVC3rO"));

        StringBuilder builder = new StringBuilder();

        // Instances of NC0 get a fixed decoded name instead of getName().
        if (withName) {
            String name;
            if (function instanceof NC0) {
                name = StringDecoder.decode("PVC3rB");
            } else {
                name = function.getName().b();
                DL2.o(name, StringDecoder.decode("PVC3rk"));
            }
            builder.append(name);
        }

        builder.append(StringDecoder.decode("PVC3rH"));

        // A receiver type, when present, is appended before the parameters, so it always comes
        // first.
        Ty6 receiver = function.d0();
        if (receiver != null) {
            HZ2 type = receiver.getType();
            DL2.o(type, StringDecoder.decode("PVC3rT"));

            appendMappedType(builder, type);
        }

        for (dz6 parameter : function.h()) {
            HZ2 type = parameter.getType();
            DL2.o(type, StringDecoder.decode("PVC3rT"));

            appendMappedType(builder, type);
        }

        builder.append(StringDecoder.decode("PVC3rR"));

        if (withReturnType) {
            // When g61.c holds, a fixed token replaces the mapped return type.
            if (g61.c(function)) {
                builder.append(StringDecoder.decode("PVC3r8"));
            } else {
                HZ2 returnType = function.getReturnType();
                DL2.m(returnType);

                builder.append(mapType(returnType));
            }
        }

        return builder.toString();
    }

    /**
     * Bit 1 of mask forces withReturnType to true and bit 2 forces withName to true. marker is
     * ignored. Example: mask 3 with false, false builds both the name and the return type.
     */
    public static String signatureOfWithDefaults(Yd2 function, boolean withReturnType, boolean withName, int mask, Object marker) {
        if ((mask & 1) != 0)
            withReturnType = true;

        if ((mask & 2) != 0)
            withName = true;

        return signatureOf(function, withReturnType, withName);
    }

    @UX3
    public static final String getBuiltinSignature(@eW3 OZ descriptor) {
        DL2.p(descriptor, StringDecoder.decode("PVC3re"));

        To5 components = To5.a;

        if (Q61.E(descriptor))
            return null;

        ZY0 container = descriptor.b();
        xd0 containingClass = container instanceof xd0 ? (xd0) container : null;

        // Both a container that is not an xd0 and a set N on its name yield null.
        if (containingClass == null
            || containingClass.getName().N
        ) {
            return null;
        }

        OZ original = descriptor.a();
        zp5 record = original instanceof zp5 ? (zp5) original : null;

        if (record != null) {
            // Mask 3 overrides both false arguments, so the signature passed on includes the name
            // and the return type.
            return QD3.a(components, containingClass, signatureOfWithDefaults(record, false, false, 3, null));
        }

        return null;
    }

    public static final boolean isSpecialBuiltinGetter(@eW3 OZ descriptor) {
        DL2.p(descriptor, StringDecoder.decode("PVC3rn"));

        if (!(descriptor instanceof Yd2)) {
            return false;
        }

        Yd2 function = (Yd2) descriptor;

        // Three gates: the name must match the decoded string, there must be exactly one
        // parameter, and qy5.n must be false.
        if (!DL2.g(function.getName().b(), StringDecoder.decode("PVC3rS"))
            || function.h().size() != 1
            || qy5.n((QZ) descriptor)
        ) {
            return false;
        }

        List<dz6> parameters = function.a().h();
        DL2.o(parameters, StringDecoder.decode("PVC3rE"));

        HZ2 parameterType = ii0.m5(parameters).getType();
        DL2.o(parameterType, StringDecoder.decode("PVC3rd"));

        gT2 mapped = mapType(parameterType);
        gT2.d primitive = mapped instanceof gT2.d ? (gT2.d) mapped : null;
        PS2 primitiveKind = primitive != null ? primitive.j : null;

        // Only a parameter that maps to primitive kind PS2.U continues.
        if (primitiveKind != PS2.U) {
            return false;
        }

        Yd2 overridden = qV.l(function);

        if (overridden == null) {
            return false;
        }

        List<dz6> overriddenParameters = overridden.a().h();
        DL2.o(overriddenParameters, StringDecoder.decode("PVC3rE"));

        HZ2 overriddenType = ii0.m5(overriddenParameters).getType();
        DL2.o(overriddenType, StringDecoder.decode("PVC3rd"));

        gT2 overriddenMapped = mapType(overriddenType);
        ZY0 container = overridden.b();
        DL2.o(container, StringDecoder.decode("PVC3r2"));

        // True only if the overridden function's container matches QA5.a.f0.a and its parameter
        // maps to a gT2.c whose j equals the decoded string.
        return V61.p(container).equals(QA5.a.f0.a) && overriddenMapped instanceof gT2.c && DL2.g(((gT2.c) overriddenMapped).j, StringDecoder.decode("PVC3rf"));
    }

    @eW3
    public static final String getInternalName(@eW3 xd0 classDescriptor) {
        DL2.p(classDescriptor, StringDecoder.decode("PVC3r9"));
        // Falls back to g61.b when XO2 gives no class id.
        Jd0 classId = XO2.a_4.n(V61.o(classDescriptor).a);

        if (classId != null) {
            String internalName = UR2.h(classId);
            DL2.o(internalName, StringDecoder.decode("PVC3rx"));

            return internalName;
        }

        return g61.b(classDescriptor, null, 2, null);
    }

    @eW3
    public static final gT2 mapType(@eW3 HZ2 type) {
        DL2.p(type, StringDecoder.decode("PVC3ru"));
        return (gT2) g61.e(type, jT2.a_4, wl6.o, vl6.a, null, null, 32, null);
    }
}
