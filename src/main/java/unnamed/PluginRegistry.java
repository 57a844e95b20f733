/*
 * Defines a pluggable extension point. Each implementation supplies a set of extension objects and
 * hooks that move data between node objects and ProtoTypes messages or their builders.
 * Implementations are found with ServiceLoader through Companion, whose provider list is held in a
 * LazyValue and read through getProviders. Hooks named serialize take a built ProtoTypes message
 * and a ProtoContext, while those named deserialize take a ProtoTypes builder and a
 * BuilderContext.
 */
package unnamed;

import java.util.List;
import java.util.ServiceLoader;

import crypto.text.StringDecoder;

public interface PluginRegistry
{


    final class Companion
    {
        public static final Companion DEFAULT;
        /**
         * Built by LazyFactory from ProvidersInitializer.INSTANCE; getProviders reads it through
         * getValue.
         */
        @NotNull
        public static final LazyValue<List<PluginRegistry>> providers;

        public Companion() {
            super();
        }

        @NotNull
        public final List<PluginRegistry> getProviders() {
            return providers.getValue();
        }

        /**
         * Uses the class loader that loaded PluginRegistry, so implementations must be visible to
         * it. Turning the loader into a list walks every registered provider. Finding none throws
         * IllegalStateException instead of returning an empty list.
         */
        public static final List load() {
            ServiceLoader loader = ServiceLoader.load(PluginRegistry.class, PluginRegistry.class.getClassLoader());
            NullChecks.checkNotNullValue(loader, StringDecoder.decode("PVCETp"));
            List providers = IterableConversions.toList(loader);
            if (providers.isEmpty()) {
                throw new IllegalStateException(StringDecoder.decode("PVCET0"));
            }
            return providers;
        }

        public static List loadProviders() {
            return load();
        }

        /**
         * The int argument is ignored; this constructor only serves the static initializer that
         * creates DEFAULT.
         */
        public Companion(int marker) {
        }

        static {
            // DEFAULT is assigned before providers, in the order written here, during class
            // initialization.
            DEFAULT = new Companion(0);
            providers = LazyFactory.create(ProvidersInitializer.INSTANCE);
        }
    }

    /**
     * Interface fields are implicitly public static final, so every implementation shares this one
     * reference to DEFAULT.
     */
    @NotNull
    Companion companion = Companion.DEFAULT;



    /**
     * The class, package and version-requirement getters may return null; the other extension
     * getters are declared non-null.
     */
    @CanBeNull
    public ClassExtension getClassExtension();

    @NotNull
    public PropertyExtension getPropertyExtension();

    @CanBeNull
    public PackageExtension getPackageExtension();

    @NotNull
    public EnumExtension getEnumExtension();

    @NotNull
    public EnumEntryExtension getEnumEntryExtension();

    @NotNull
    public ValueParameterExtension getValueParameterExtension();

    @NotNull
    public Typed2 getTypeParameterExtension();

    @NotNull
    public TypeKindNode getTypeAliasExtension();

    @CanBeNull
    public ViewContract getVersionRequirementExtension();

    public void serializeClass(@NotNull ClassNode node, @NotNull ProtoTypes.ClassProto proto, @NotNull ProtoContext context);

    public void serializeConstructor(@NotNull ConstructorNode node, @NotNull ProtoTypes.Constructor proto, @NotNull ProtoContext context);

    public void deserializeConstructor(@NotNull ConstructorNode node, @NotNull ProtoTypes.Constructor.Builder proto, @NotNull BuilderContext context);

    public void serializeFunction(@NotNull FunctionNode node, @NotNull ProtoTypes.Function proto, @NotNull ProtoContext context);

    public void serializeProperty(@NotNull PropertyNode node, @NotNull ProtoTypes.Property proto, @NotNull ProtoContext context);

    public void serializeEnumEntry(@NotNull EnumEntryNode node, @NotNull ProtoTypes.EnumEntry proto, @NotNull ProtoContext context);

    public void serializeValueParameter(@NotNull ValueParameterNode node, @NotNull ProtoTypes.ValueParameter proto, @NotNull ProtoContext context);

    public void deserializeValueParameter(@NotNull ValueParameterNode node, @NotNull ProtoTypes.ValueParameter.Builder proto, @NotNull BuilderContext context);

    public void serializeTypeParameter(@NotNull TypeParameterNode node, @NotNull ProtoTypes.TypeParameter proto, @NotNull ProtoContext context);

    public void serializeType(@NotNull KmTypeNode node, @NotNull ProtoTypes.Type proto, @NotNull ProtoContext context);

    public void deserializeType(@NotNull KmTypeNode node, @NotNull ProtoTypes.Type.Builder proto, @NotNull BuilderContext context);

    public void serializeAnnotation(@NotNull AnnotationNode node, @NotNull ProtoTypes.Annotation proto, @NotNull ProtoContext context);

    public void deserializeEnumEntry(@NotNull EnumEntryNode node, @NotNull ProtoTypes.EnumEntry.Builder proto, @NotNull BuilderContext context);
}
