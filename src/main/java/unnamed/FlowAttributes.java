/*
 * Represents a bounded type that carries a dispatcher and is built from a source's primary and
 * secondary parts. Only withDispatcher creates a new instance, built from the base type and the
 * new dispatcher. The other with and refine methods return this unchanged, and render returns a
 * fixed string.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class FlowAttributes extends BoundedType implements SpecialType {
   @NonNull2
   public final Dispatcher dispatcher;

   public FlowAttributes(@NonNull2 Source source, @NonNull2 Dispatcher dispatcher) {
      super(source.getPrimary(), source.getSecondary());
      this.dispatcher = dispatcher;
   }

   @Override
   @NonNull2
   public FlowAttributes withDispatcher(@NonNull2 Dispatcher newDispatcher) {
      // Rebuilds the source from baseType, so the new instance differs from this one only in its
      // dispatcher.
      return new FlowAttributes(TypeSources.of(baseType), newDispatcher);
   }

   @Override
   @NonNull2
   public Dispatcher getDispatcher() {
      return this.dispatcher;
   }

   @Override
   public boolean isMarked() {
      // Always reports unmarked, and withMarked does not change that.
      return false;
   }

   @Override
   public TypeNode refine(Spec spec) {
      return this;
   }

   @Override
   @NonNull2
   public AnnotatedTypeBase getBaseType() {
      return baseType;
   }

   @Override
   @NonNull2
   public String render(@NonNull2 Query query, @NonNull2 Options options) {
      return StringDecoder.decode("PVC1go");
   }

   @NonNull2
   public FlowAttributes withEnabled(boolean enabled) {
      return this;
   }

   @Override
   public ResolvedType withMarked(boolean marked) {
      return this;
   }

   @NonNull2
   public FlowAttributes withSpec(@NonNull2 Spec spec) {
      return this;
   }

   @Override
   public ResolvedType refineResolved(Spec spec) {
      return this;
   }
}
