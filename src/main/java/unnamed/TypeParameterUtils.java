/*
 * Copies a list of type parameters onto a new containing declaration and builds a substitutor that
 * maps each original parameter's type constructor to its copy's default type.
 * createSubstitutorAndUpdateBounds makes the copies, appends them to the caller's
 * newTypeParameters list, then substitutes each original upper bound, adds it to the matching copy
 * and initializes the copy. createTypeSubstitutor runs that without error tracking and turns a
 * null result into an AssertionError. Null arguments go to throwArgumentException, whose index
 * marks the method and the parameter position.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

import crypto.strings.StringDecoder;

public class TypeParameterUtils {
    @NotNull
    public static TypeSubstitutor createTypeSubstitutor(
            @NotNull List<TypeParameter> typeParameters,
            @NotNull KotlinType2 type,
            @NotNull DeclarationDescriptor containingDeclaration,
            @NotNull List<TypeParameter> newTypeParameters
    ) {
        // throwArgumentException ends in a throw on every path, so the throw null after it is
        // never reached. Indexes 0 to 3 mark the parameters of this method.
        if (typeParameters == null) {
            throwArgumentException(0);
            throw null;
        }
        if (type == null) {
            throwArgumentException(1);
            throw null;
        }
        if (containingDeclaration == null) {
            throwArgumentException(2);
            throw null;
        }
        if (newTypeParameters == null) {
            throwArgumentException(3);
            throw null;
        }

        // Passing null for wereErrors means changed bounds are not reported to the caller.
        TypeSubstitutor result = createSubstitutorAndUpdateBounds(typeParameters, type, containingDeclaration, newTypeParameters, null);
        if (result == null) {
            throw new AssertionError(StringDecoder.decode("PVCRyP"));
        }
        return result;
    }

    @Nullable
    public static TypeSubstitutor createSubstitutorAndUpdateBounds(
            @NotNull List<TypeParameter> typeParameters,
            @NotNull KotlinType2 type,
            @NotNull DeclarationDescriptor containingDeclaration,
            @NotNull List<TypeParameter> newTypeParameters,
            @Nullable boolean[] wereErrors
    ) {
        // Indexes 5 to 8 mark this method's parameters, one higher than the matching positions
        // above.
        if (typeParameters == null) {
            throwArgumentException(5);
            throw null;
        }
        if (type == null) {
            throwArgumentException(6);
            throw null;
        }
        if (containingDeclaration == null) {
            throwArgumentException(7);
            throw null;
        }
        if (newTypeParameters == null) {
            throwArgumentException(8);
            throw null;
        }

        // The raw map is keyed by each original's type constructor and feeds the substitution. The
        // typed map links each original parameter to its copy for the bound pass.
        HashMap substitutionContext = new HashMap<>();
        HashMap<TypeParameter, TypeParameterBase> map = new HashMap<>();

        int index = 0;
        // First pass: each copy keeps the original's annotations, variance, reified flag, name and
        // loop checker, gets no source, and takes its index from its list position, starting at 0.
        for (TypeParameter typeParameter : typeParameters) {
            TypeParameterBase tp = TypeParameterDescriptorImpl.createTypeParameter(
                    containingDeclaration,
                    typeParameter.getAnnotations(),
                    typeParameter.getVariance(),
                    typeParameter.isReified(),
                    typeParameter.getName(),
                    index,
                    SourceElements.NO_SOURCE,
                    typeParameter.getSupertypeLoopChecker()
            );

            substitutionContext.put(typeParameter.getTypeConstructor(), new TypeProjectionImpl(tp.getDefaultType()));
            map.put(typeParameter, tp);
            // The caller's list is changed here, before any bound is substituted, so the copies
            // stay in it even if the method later returns null.
            newTypeParameters.add(tp);
            index++;
        }

        TypeSubstitution substitution = TypeSubstitution.createFromMap(substitutionContext);
        TypeSubstitutor substitutor = TypeSubstitutor.create(type, substitution);
        // Both substitutors share one substitution. The one for upper bounds is built on the type
        // wrapped in KotlinType2.Delegate.
        TypeSubstitutor substitutorForUpperBound = TypeSubstitutor.create(new KotlinType2.Delegate(type), substitution);

        // Bounds are handled only after every copy exists, so a bound may refer to a later
        // parameter. For example, with T bounded by List of U, U's copy already exists when T's
        // bound is substituted.
        for (TypeParameter typeParameter : typeParameters) {
            TypeParameterDescriptorImpl newTypeParameter = (TypeParameterDescriptorImpl) map.get(typeParameter);
            for (KotlinTypeRef upperBound : typeParameter.getUpperBounds()) {
                ReadableSnapshot ownerForUpperBound = upperBound.getConstructor().getDeclarationDescriptor();
                // Self-referential type parameters are substituted with the plain substitutor
                TypeSubstitutor boundSubstitutor = ownerForUpperBound instanceof TypeParameter && TypeParameterChecks.isSelfReferential((TypeParameter) ownerForUpperBound) ? substitutor : substitutorForUpperBound;
                KotlinTypeRef substitutedUpperBound = boundSubstitutor.substitute(upperBound, Dispatcher.DEFAULT);
                // A failed substitution stops the whole method with null. Copies handled so far
                // keep any bounds already added, and the current copy is left uninitialized.
                if (substitutedUpperBound == null) {
                    return null;
                }

                // The check compares references, so any bound that substitution returned as a new
                // object sets the flag. The array needs at least one slot.
                if (substitutedUpperBound != upperBound && wereErrors != null) {
                    wereErrors[0] = true;
                }
                newTypeParameter.addUpperBound(substitutedUpperBound);
            }
            // Each copy is initialized only after all of its bounds have been added.
            newTypeParameter.initialize();
        }

        return substitutor;
    }

    public static void throwArgumentException(int i) {
        // Index 4 selects a two-argument format and an IllegalStateException. Every other index
        // uses a three-argument format and an IllegalArgumentException.
        String messageFormat = (i == 4) ? StringDecoder.decode("PVCRGj") : StringDecoder.decode("PVCRGt");

        int n = (i == 4) ? 2 : 3;
        Object[] args = new Object[n];

        String trailingArg;
        String firstArg;
        // The paired cases give the same first argument to matching positions in both methods.
        // Indexes 0 and 5, and any unlisted index, use the default.
        switch (i) {
            case 1:
            case 6:
                firstArg = StringDecoder.decode("PVCRyF");
                break;
            case 2:
            case 7:
                firstArg = StringDecoder.decode("PVCRGh");
                break;
            case 3:
            case 8:
                firstArg = StringDecoder.decode("PVCRGC");
                break;
            case 4:
                firstArg = StringDecoder.decode("PVCRG7");
                break;
            default:
                firstArg = StringDecoder.decode("PVCRGv");
        }

        args[0] = firstArg;

        trailingArg = StringDecoder.decode("PVCRyV");

        // For example, index 7 formats three arguments: the string for its position, then the
        // string that index 4 uses as its first argument, then the trailing string. Index 4 puts
        // the trailing string second and stops there.
        if (i != 4) {
            args[1] = StringDecoder.decode("PVCRG7");
        } else {
            args[1] = trailingArg;
        }
        if (i != 4) {
            args[2] = trailingArg;
        }

        String exceptionMessage = String.format(messageFormat, args);
        throw (i != 4) ? new IllegalArgumentException(exceptionMessage) : new IllegalStateException(exceptionMessage);
    }
}
