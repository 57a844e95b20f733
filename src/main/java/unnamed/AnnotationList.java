/*
 * Presents a list of annotation descriptors that is computed only when first read. The constructor
 * passes the supplied function to the document source's lazy factory. Every read then goes through
 * getMembers, which fetches the value through the property delegate. Emptiness and iteration come
 * from that list, while classifier lookups are left to the interface's default implementations,
 * which operate on this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import protection.strings.StringDecoder;

public class AnnotationList implements Annotations {

   /**
    * Single property reference that getMembers passes to Delegates.getValue together with this
    * object.
    */
   public static final KProperty<Object>[] PROPERTIES = (KProperty<Object>[])(new KProperty[]{Reflection.property(AnnotationList.class, StringDecoder.decode("PVCnnp"), StringDecoder.decode("PVCnn0"), 0)});
   @NonNull2
   public final LazyValue members;


   public AnnotationList(@NonNull2 DocumentSource documentSource, @NonNull2 Function0<? extends List<? extends AnnotationDescriptor>> function0) {
      Intrinsics.checkNotNullParameter(documentSource, StringDecoder.decode("PVCnn6"));
      Intrinsics.checkNotNullParameter(function0, StringDecoder.decode("PVCnnr"));
      this.members = documentSource.lazy(function0);
   }

   private final List<AnnotationDescriptor> getMembers() {
      return (List)Delegates.getValue(this.members, this, PROPERTIES[0]);
   }

   @Override
   public boolean containsClassifier(@NonNull2 AnnotationKey knownClass) {
      return Annotations.DefaultImpls.containsClassifier(this, knownClass);
   }

   @Nullable
   @Override
   public AnnotationDescriptor getClassifier(@NonNull2 AnnotationKey knownClass) {
      return Annotations.DefaultImpls.getClassifier(this, knownClass);
   }

   @Override
   public boolean isEmpty() {
      return this.getMembers().isEmpty();
   }

   @Override
   @NonNull2
   public Iterator<AnnotationDescriptor> iterator() {
      return this.getMembers().iterator();
   }
}
