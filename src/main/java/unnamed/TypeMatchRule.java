/*
 * Descriptor check whose matches looks at the second parameter of a function declaration. It
 * builds a type through PropertyTypes.FACTORY from that parameter's module and compares it with
 * the parameter's own type, minus nullability, using TypeRelations.isSubtype. INSTANCE holds one
 * shared rule, and getDescription returns a string decoded once at class initialization.
 */
package unnamed;

import java.util.Objects;

import crypto.strings.StringDecoder;

public final class TypeMatchRule implements DescriptorCheck {
    @NeverNull
    public static final String description = StringDecoder.decode("PVCkvH");
    @NeverNull
    public static final TypeMatchRule INSTANCE = new TypeMatchRule(0);

    public TypeMatchRule() {
    }

    @Override
    public boolean matches(@NeverNull FunctionDeclaration functionDescriptor) {
        // Index 1 requires at least two parameters, and that element must be a
        // ParameterDeclaration for the cast to pass.
        TypedDeclaration secondParameter = (ParameterDeclaration) functionDescriptor.getParameters().get(1);
        PropertyTypes.Factory pointerTypeCheck = PropertyTypes.FACTORY;
        Objects.requireNonNull(secondParameter);
        TypeReference objectPointerType = pointerTypeCheck.create(ClassNames2.moduleOf(secondParameter));
        // A null from the factory makes the answer false without comparing any types.
        if (objectPointerType != null) {
            TypeReference secondParameterType = secondParameter.getType();
            // The created type is passed first and the parameter's type second.
            return TypeRelations.isSubtype(objectPointerType, TypeTransforms.withoutNullability(secondParameterType));
        } else {
            return false;
        }
    }

    @Override
    @MaybeNull
    public String evaluate(@NeverNull FunctionDeclaration functionDescriptor) {
        return DescriptorCheck.DefaultImpls.evaluate(this, functionDescriptor);
    }

    @Override
    @NeverNull
    public String getDescription() {
        return description;
    }

    public TypeMatchRule(int i) {
    }
}
