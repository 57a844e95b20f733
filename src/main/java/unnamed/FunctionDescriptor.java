/*
 * Read-only contract for a function declaration: its flags (suspend, inline, infix, operator,
 * tailrec, external, actual), its original and initial-signature descriptors, its owner and its
 * overridden descriptors, plus a fluent Builder for derived copies. A copy is made by calling
 * newCopyBuilder, chaining setters that each return the builder, and finishing with build.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface FunctionDescriptor extends Annotated {
   @Nullable2
   FunctionDescriptor getInitialSignatureDescriptor();

   boolean isSuspend();

   /**
    * The result may be null, so callers must check it before use.
    */
   @Nullable2
   FunctionDescriptor substitute(@NonNull2 TypeSubstitutor substitutor);

   @Override
   @NonNull2
   ContainingDeclaration getContainingDeclaration();

   @NonNull2
   FunctionDescriptor getOriginal();

   @NonNull2
   Builder<? extends FunctionDescriptor> newCopyBuilder();

   @Override
   @NonNull2
   Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

   boolean isInline();

   boolean isInfix();

   boolean isOperator();

   boolean isTailrec();

   boolean isExternalDeclaration();

   boolean isActualDeclaration();

   /**
    * Every setter returns a Builder, so calls chain, and build comes last and, like substitute,
    * may return null.
    */
   public interface Builder<D extends FunctionDescriptor> {
      @Nullable2
      D build();

      @NonNull2
      Builder<D> setOwner(@NonNull2 ContainingDeclaration owner);

      @NonNull2
      Builder<D> setOriginal(@Nullable2 Annotated original);

      @NonNull2
      Builder<D> setPreserveSourceElement();

      @NonNull2
      Builder<D> setDispatchReceiverParameter(@Nullable2 ReceiverParameter parameter);

      @NonNull2
      Builder<D> setExtensionReceiverParameter(@Nullable2 ReceiverParameter parameter);

      @NonNull2
      Builder<D> setName(@NonNull2 DeclarationName name);

      @NonNull2
      Builder<D> setValueParameters(@NonNull2 List<ValueParameter> parameters);

      @NonNull2
      Builder<D> setSignatureChange();

      @NonNull2
      Builder<D> setTypeParameters(@NonNull2 List<TypeParameter> parameters);

      @NonNull2
      Builder<D> setReturnType(@NonNull2 KotlinTypeRef type);

      @NonNull2
      Builder<D> setVisibility(@NonNull2 DeclarationVisibility visibility);

      @NonNull2
      Builder<D> setModality(@NonNull2 DeclarationModality modality);

      @NonNull2
      Builder<D> setKind(@NonNull2 Annotated.Kind kind);

      @NonNull2
      Builder<D> setCopyOverrides();

      @NonNull2
      Builder<D> setAdditionalAnnotations(@NonNull2 AnnotationSet annotations);

      @NonNull2
      Builder<D> setSubstitution(@NonNull2 TypeSubstitution substitution);

      /**
       * Attaches a value under a typed key, so the value's type V must match the key's type.
       */
      @NonNull2
      <V> Builder<D> putUserData(@NonNull2 CallableMember.UserDataKey<V> key, V value);

      @NonNull2
      Builder<D> setDropOriginalInContainingParts();

      @NonNull2
      Builder<D> setHiddenToOvercomeSignatureClash();

      @NonNull2
      Builder<D> setHasSynthesizedParameterNames(boolean synthesized);
   }
}
