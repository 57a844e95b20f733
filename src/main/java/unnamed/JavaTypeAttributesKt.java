/*
 * Builds TypeAttributes for a lazily resolved Java type. createAttributes forwards the raw and
 * annotation-parameter flags and wraps an optional upper-bound holder into a one-element set.
 * createAttributes$default first replaces omitted arguments with false or null, then delegates to
 * it.
 */
package unnamed;

import java.util.Set;

import protection.crypto.StringDecoder;

@SourceDebugInfo("SMAP\nJavaTypeAttributes.kt\nKotlin\n*S Kotlin\n*F\n+ 1 JavaTypeAttributes.kt\norg/jetbrains/kotlin/load/java/lazy/types/JavaTypeAttributesKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,57:1\n1#2:58\n*E\n")
public final class JavaTypeAttributesKt {
   @NonNull2
   public static final TypeAttributes createAttributes(@NonNull2 LazyJavaType $this$createAttributes, boolean isRaw, boolean isForAnnotationParameter, @MaybeNull TypeAnnotationHolder upperBoundOfTypeParameter) {
      // Fails at once on a null receiver type, before any attributes are built.
      NullChecks.requireNonNullParam($this$createAttributes, StringDecoder.decode("PVCSgO"));
      // A missing holder gives a null set, not an empty one.
      Set upperBoundOfTypeParameters = upperBoundOfTypeParameter != null ? SetFactory.of(upperBoundOfTypeParameter) : null;
      // The constructor takes isForAnnotationParameter before isRaw, so the two flags are passed
      // in the opposite order to this method's parameters.
      return new TypeAttributes($this$createAttributes, null, isForAnnotationParameter, isRaw, upperBoundOfTypeParameters, null, 34, null);
   }

   // Uses the default value for every argument whose bit is set in mask
   public static TypeAttributes createAttributes$default(LazyJavaType type, boolean isRaw, boolean isForAnnotationParameter, TypeAnnotationHolder upperBoundOfTypeParameter, int mask, Object marker) {
      // For example, mask 5 sets bits 1 and 4, so isRaw becomes false and the holder becomes null
      // while isForAnnotationParameter is kept.
      return createAttributes(type, (mask & 1) != 0 ? false : isRaw, (mask & 2) != 0 ? false : isForAnnotationParameter, (mask & 4) != 0 ? null : upperBoundOfTypeParameter);
   }

}
