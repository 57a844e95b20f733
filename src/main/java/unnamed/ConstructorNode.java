/*
 * Holds a constructor's description as mutable state: an int flags word plus lists of type
 * parameters, version requirements, annotations and value parameters. The four lists are final and
 * the getters return them directly, so callers change their contents in place. Only flags can be
 * replaced, through setFlags. Construction fills the value-parameter list by calling
 * createValueParameter on each PluginRegistry instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@SourceDebugExtension("SMAP\nNodes.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Nodes.kt\nkotlin/metadata/KmConstructor\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,830:1\n1563#2:831\n1634#2,3:832\n*S KotlinDebug\n*F\n+ 1 Nodes.kt\nkotlin/metadata/KmConstructor\n*L\n199#1:831\n199#1:832,3\n*E\n")
public final class ConstructorNode {
   @NonNull2
   public final List<VersionRequirementNode> versionRequirements;
   public int flags;
   @NonNull2
   public final List<TypeParameterNode> typeParameters;
   @NonNull2
   public final List<AnnotationNode> annotations;
   @NonNull2
   public final List<Typed2> valueParameters;

   public ConstructorNode() {
      // The no-argument form starts with every flag bit clear.
      this(0);
   }

   public ConstructorNode(int flags) {
      this.flags = flags;
      this.typeParameters = new ArrayList<>();
      this.versionRequirements = new ArrayList<>(0);
      this.annotations = new ArrayList<>(0);
      // one entry per registered plugin
      Iterable<PluginRegistry> registries = (Iterable) PluginRegistry.Companion.getInstances();
      // collectionSizeOrDefault sets only the initial capacity, with 10 as the fallback; the loop
      // below decides what the list contains.
      ArrayList<Typed2> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(registries, 10));
      for (PluginRegistry item : registries) {
         list.add(item.createValueParameter());
      }
      this.valueParameters = list;
   }

   @NonNull2
   public final List<AnnotationNode> getAnnotations() {
      return this.annotations;
   }

   @NonNull2
   public final List<Typed2> getValueParameters() {
      return this.valueParameters;
   }

   public final int getFlags() {
      return this.flags;
   }

   @NonNull2
   public final List<TypeParameterNode> getTypeParameters() {
      return this.typeParameters;
   }

   @NonNull2
   public final List<VersionRequirementNode> getVersionRequirements() {
      return this.versionRequirements;
   }

   public final void setFlags(int flags) {
      this.flags = flags;
   }
}
