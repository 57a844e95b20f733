/*
 * Describes a type parameter read from serialized proto data, using the deserialization context
 * for storage, name resolution, type tables and type deserialization. The base class receives the
 * resolved name, the mapped variance, the reified flag and the index, with empty base annotations.
 * This class instead exposes its own lazily built AnnotationList. Upper bounds are deserialized
 * from the proto on each call to getUpperBounds, and adding a bound is not supported.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import protection.strings.StringDecoder;

@SourceDebugExtension("SMAP\nDeserializedTypeParameterDescriptor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DeserializedTypeParameterDescriptor.kt\norg/jetbrains/kotlin/serialization/deserialization/descriptors/DeserializedTypeParameterDescriptor\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,58:1\n1563#2:59\n1634#2,3:60\n*S KotlinDebug\n*F\n+ 1 DeserializedTypeParameterDescriptor.kt\norg/jetbrains/kotlin/serialization/deserialization/descriptors/DeserializedTypeParameterDescriptor\n*L\n51#1:59\n51#1:60,3\n*E\n")
public final class DeserializedTypeParameter extends BaseDescriptor {
   @NonNull2
   public final DeserializationContext context;
   @NonNull2
   public final ProtoTypes.TypeParameter proto;
   @NonNull2
   public final AnnotationList annotations;

   public DeserializedTypeParameter(@NonNull2 DeserializationContext context, @NonNull2 ProtoTypes.TypeParameter proto, int index) {
      // super must come first, so context and proto are dereferenced here before the null checks
      // below; a null context fails on these reads rather than in the checks.
      super(context.components.storageManager, context.containingDeclaration, Annotations.Companion.EMPTY, NameResolverUtil.getName(context.nameResolver, proto.name), EnumMapper.INSTANCE.mapDispatchPolicy(checkedVariance(proto)), proto.reified, index, SourceElement.NO_SOURCE, CallableKinds.Declaration.INSTANCE);
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode("PVCPrY"));
      Intrinsics.checkNotNullParameter(proto, StringDecoder.decode("PVCPrA"));
      this.context = context;
      this.proto = proto;
      // The provider receives this object, but AnnotationList only hands it to the storage
      // manager's lazy factory and does not invoke it here.
      this.annotations = new AnnotationList(context.components.storageManager, new AnnotationsProvider(this));
   }

   private static final ProtoTypes.TypeParameter.Variance checkedVariance(ProtoTypes.TypeParameter typeParameter) {
      ProtoTypes.TypeParameter.Variance variance = typeParameter.variance;
      Intrinsics.checkNotNullExpressionValue(variance, StringDecoder.decode("PVCPrO"));
      return variance;
   }

   /**
    * Static bridge that forwards to loadBounds.
    */
   public static List access$loadBounds(DeserializedTypeParameter typeParameter) {
      return loadBounds(typeParameter);
   }

   /**
    * Loads bounds through the context's boundsLoader using the name resolver, then copies the
    * result into a list.
    */
   public static final List loadBounds(DeserializedTypeParameter typeParameter) {
      DeserializationContext context = typeParameter.context;
      return CollectionsKt.toList(context.components.boundsLoader.load(typeParameter.proto, context.nameResolver));
   }

   @Override
   public void addUpperBound(KotlinTypeRef type) {
      // reportUnsupportedBound always throws IllegalStateException, so the throw null below it is
      // never reached.
      reportUnsupportedBound(type);
      throw null;
   }

   @Override
   @NonNull2
   public List<KotlinTypeRef> getUpperBounds() {
      List<ProtoTypes.Type> upperBoundsProtos = ProtoUtil.upperBounds(this.proto, this.context.typeTable);
      // With no explicit upper bounds, the result is a single default bound taken from this
      // parameter's module.
      if (upperBoundsProtos.isEmpty()) {
         return Lists.listOf(ClassNames2.getModule(this).getDefaultBound());
      } else {
         Iterable<ProtoTypes.Type> protos = upperBoundsProtos;
         TypeDeserializer typeDeserializer = this.context.typeDeserializer;
         // Presizes the list with collectionSizeOrDefault, using 10 as the default, then
         // deserializes each bound in proto order.
         ArrayList<KotlinTypeRef> upperBounds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(protos, 10));
         for (ProtoTypes.Type type : protos) {
            upperBounds.add(typeDeserializer.type(type));
         }

         return upperBounds;
      }
   }

   @NonNull2
   public AnnotationList getAnnotationsList() {
      return this.annotations;
   }

   @NonNull2
   public Void reportUnsupportedBound(@NonNull2 KotlinTypeRef type) {
      Intrinsics.checkNotNullParameter(type, StringDecoder.decode("PVCPrB"));
      throw new IllegalStateException(StringDecoder.decode("PVCPrk") + this);
   }

   @Override
   public Annotations getAnnotations() {
      return this.annotations;
   }
}
