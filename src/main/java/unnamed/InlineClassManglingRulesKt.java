/*
 * Decides, from a type's declaration descriptor, whether a type or a function signature needs
 * mangling. needsMangling is the core test: it is true when isMangledTypeWithDeclaration holds, or
 * when isInlineClassWithoutMangling holds with nullability ignored. isInlineClassWithoutMangling
 * in turn calls needsMangling on the underlying type, so the test recurses through underlying
 * types. requiresMangledReturn applies that test to each value parameter of a non-private function
 * whose own return type is neither an inline class nor special.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import runtime.strings.StringDecoder;

@SourceDebugExtension("SMAP\ninlineClassManglingRules.kt\nKotlin\n*S Kotlin\n*F\n+ 1 inlineClassManglingRules.kt\norg/jetbrains/kotlin/resolve/jvm/InlineClassManglingRulesKt\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,53:1\n1761#2,3:54\n1761#2,3:57\n1#3:60\n*S KotlinDebug\n*F\n+ 1 inlineClassManglingRules.kt\norg/jetbrains/kotlin/resolve/jvm/InlineClassManglingRulesKt\n*L\n21#1:54,3\n27#1:57,3\n*E\n")
public final class InlineClassManglingRulesKt {
    public static final boolean isInlineClassWithoutMangling(KotlinTypeRef $this$isInlineClassWithoutMangling, boolean ignoreNullability) {
        TypeParameter it;
        // Only a TypeParameter descriptor goes on; any other descriptor, or null, yields false.
        ClassifierDescriptor klassDescriptor = $this$isInlineClassWithoutMangling.getConstructor().getDeclarationDescriptor();
        if (klassDescriptor instanceof TypeParameter) {
            it = (TypeParameter) klassDescriptor;
        } else {
            it = null;
        }
        if (it == null) {
            return false;
        }
        TypeParameter inlineClass = it;
        // With ignoreNullability false, a value that passes InlineClasses.isNonNullableValue is
        // rejected before the recursive needsMangling call on the underlying type.
        if ((ignoreNullability || !InlineClasses.isNonNullableValue(inlineClass)) && needsMangling(TypeUtils.getUnderlyingType(inlineClass))) {
            return true;
        }
        return false;
    }

    public static final boolean isUnitOrNullable(KotlinType kotlinType) {
        // True only when the name from ClassNames2.getFqName equals FqNames.UNIT_FQ_NAME.
        return ClassNames2.getFqName(kotlinType).equals(FqNames.UNIT_FQ_NAME);
    }

    public static final boolean isInlineClassParameter(@NotNull2 ValueParameter $this$isInlineClassParameter) {
        Intrinsics.checkNotNullParameter($this$isInlineClassParameter, StringDecoder.decode("PVCMaN"));
        return InlineClasses.isInlineClass($this$isInlineClassParameter) && !ClassNames2.getFqName((KotlinType) $this$isInlineClassParameter).equals(FqNames.UNIT_FQ_NAME);
    }

    public static final boolean isMangledTypeWithDeclaration(@NotNull2 KotlinTypeRef $this$isMangledTypeWithDeclaration) {
        Intrinsics.checkNotNullParameter($this$isMangledTypeWithDeclaration, StringDecoder.decode("PVCMap"));
        ClassifierDescriptor it = $this$isMangledTypeWithDeclaration.getConstructor().getDeclarationDescriptor();
        // A null descriptor gives false even if the type would pass isSpecialType, because the
        // null check comes first.
        return it != null && ((InlineClasses.isValueClass(it) && isInlineClassParameter(it)) || InlineClasses.isSpecialType($this$isMangledTypeWithDeclaration));
    }

    public static final boolean needsMangling(KotlinTypeRef $this$needsMangling) {
        return isMangledTypeWithDeclaration($this$needsMangling) || isInlineClassWithoutMangling($this$needsMangling, true);
    }

    public static final boolean requiresMangledReturn(@NotNull2 Annotated $this$requiresMangledReturn) {
        Intrinsics.checkNotNullParameter($this$requiresMangledReturn, StringDecoder.decode("PVCMa0"));
        FunctionDescriptor it = $this$requiresMangledReturn instanceof FunctionDescriptor ? (FunctionDescriptor) $this$requiresMangledReturn : null;
        // Non-function receivers and private functions never need a mangled return.
        if (it == null || Visibilities.isPrivate(it.getVisibility())) {
            return false;
        }
        KotlinType kotlinType = it.getReturnType();
        Intrinsics.checkNotNullExpressionValue(kotlinType, StringDecoder.decode("PVCMa6"));
        if (InlineClasses.isInlineClass(kotlinType) || SpecialTypes.isSpecial(it.getReturnType())) {
            return false;
        }
        List<TreeNode> valueParameters = it.getValueParameters();
        Intrinsics.checkNotNullExpressionValue(valueParameters, StringDecoder.decode("PVCMar"));
        Iterable<TreeNode> $this$any$iv = valueParameters;
        // An empty parameter list skips the loop and falls through to false.
        if (!($this$any$iv instanceof Collection) || !((Collection<?>) $this$any$iv).isEmpty()) {
            for (TreeNode element$iv : $this$any$iv) {
                KotlinTypeRef type = element$iv.getType();
                Intrinsics.checkNotNullExpressionValue(type, StringDecoder.decode("PVCMaD"));
                // Returns on the first parameter that needs mangling; for example, a public
                // function with a plain return type and parameters (A, B), where only B needs
                // mangling, returns true when B is reached.
                if (needsMangling(type)) {
                    return true;
                }
            }
        }
        return false;
    }
}
