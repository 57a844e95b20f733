/*
 * Builds a package fragment provider from serialized built-in declarations that are read as
 * resource streams. create supplies the fixed package name set and a stream source bound to the
 * shared ResourceStreamLoader, then hands off to createPackageFragmentProvider. That method opens
 * one stream per name and wraps each readable one in a ContentStreamDocument. It then assembles a
 * ComponentsBundle around those documents and initializes every document with it. The EntryMapper
 * built over the same document list is passed into the bundle and also returned, so the returned
 * provider and the documents share one component set.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import crypto.strings.StringDecoder;

@DebugSourceMap("SMAP\nBuiltInsLoaderImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BuiltInsLoaderImpl.kt\norg/jetbrains/kotlin/serialization/deserialization/builtins/BuiltInsLoaderImpl\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,93:1\n1617#2,9:94\n1869#2:103\n1870#2:106\n1626#2:107\n1#3:104\n1#3:105\n*S KotlinDebug\n*F\n+ 1 BuiltInsLoaderImpl.kt\norg/jetbrains/kotlin/serialization/deserialization/builtins/BuiltInsLoaderImpl\n*L\n57#1:94,9\n57#1:103\n57#1:106\n57#1:107\n57#1:105\n*E\n")
public final class BuiltInsLoader implements BuiltInsProviderFactory {

    /**
     * Single loader shared by every call to create; each call wraps this same instance in a new
     * LoaderReference instead of creating another loader.
     */
    @NonNull2
    public final ResourceStreamLoader loader = new ResourceStreamLoader();

    @NonNull2
    public final FragmentProvider createPackageFragmentProvider(@NonNull2 DocumentSource documentSource, @NonNull2 DocumentScope documentScope, @NonNull2 Set<AnnotationKey> set, @NonNull2 Iterable<? extends ClassFactory> factories, @NonNull2 DependencyFilter filter, @NonNull2 ExtraPartsProvider partsProvider, boolean additional, @NonNull2 ActionHandler<? super String, ? extends InputStream> actionHandler) {
        Intrinsics.checkNotNullParameter(documentSource, StringDecoder.decode("PVCeth"));
        Intrinsics.checkNotNullParameter(documentScope, StringDecoder.decode("PVCejF"));
        Intrinsics.checkNotNullParameter(set, StringDecoder.decode("PVCejV"));
        Intrinsics.checkNotNullParameter(factories, StringDecoder.decode("PVCejP"));
        Intrinsics.checkNotNullParameter(filter, StringDecoder.decode("PVCejY"));
        Intrinsics.checkNotNullParameter(partsProvider, StringDecoder.decode("PVCejA"));
        Intrinsics.checkNotNullParameter(actionHandler, StringDecoder.decode("PVCejO"));
        // The key set is walked once. For each key, the handler maps its BUILT_INS resource path
        // to a stream. A null stream means no resource was found, so that key is skipped without
        // error. An empty set yields an EntryMapper over an empty list.
        Iterable<AnnotationKey> keys = set;
        ArrayList arrayList = new ArrayList();
        for (AnnotationKey key : keys) {
            InputStream stream = (InputStream) actionHandler.invoke(SerializerProtocols.BUILT_INS.resourcePath(key));
            ContentStreamDocument document = null;
            if (stream != null) {
                document = ContentStreamDocument.FACTORY.create(key, documentSource, documentScope, stream, additional);
            }
            // A document is added only when the factory returned one, so the list holds only
            // non-null documents.
            if (document != null) {
                arrayList.add(document);
            }
        }
        // The mapper takes the list before any document is initialized. Initialization has to wait
        // until the bundle exists, because the bundle itself holds this mapper.
        EntryMapper entryMapper = new EntryMapper(arrayList);
        MissingClassRegistry missingClasses = new MissingClassRegistry(documentSource, documentScope);
        DeserializationSettings.Default settings = DeserializationSettings.Default.INSTANCE;
        PackageDataFinder entryProvider = new PackageDataFinder(entryMapper);
        SerializerProtocol protocol = SerializerProtocols.BUILT_INS;
        AnnotationLoader packageFactory = new AnnotationLoader(documentScope, missingClasses, protocol);
        LookupTracking.None lookupTracking = LookupTracking.None.INSTANCE;
        ErrorReporting instance = ErrorReporting.DEFAULT;
        Intrinsics.checkNotNullExpressionValue(instance, StringDecoder.decode("PVCejB"));
        LocalClassResolving.None localClasses = LocalClassResolving.None.INSTANCE;
        FlexibleTypes.None flexibleTypes = FlexibleTypes.None.INSTANCE;
        TypeCheckerSettings rootGraph = TypeCheckerSettings.Defaults.DEFAULT;
        ExtensionLookup extensions = protocol.extensions;
        TypeAttributeMode mode = TypeAttributeMode.DEFAULT;
        ModuleTypeContext typeContext = new ModuleTypeContext(documentSource, mode);
        // The bundle gathers every collaborator built above together with the caller's factories,
        // partsProvider and filter.
        ComponentsBundle components = new ComponentsBundle(documentSource, documentScope, settings, entryProvider, packageFactory, entryMapper, lookupTracking, instance, localClasses, flexibleTypes, factories, missingClasses, rootGraph, partsProvider, filter, extensions, null, typeContext, null, null, 851968, null);
        // This loop has to run after components exists. Each document gets the finished bundle,
        // and without this step the documents would have no components to work with.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ContentStreamDocument) it.next()).initialize(components);
        }
        return entryMapper;
    }

    /**
     * Default-argument variant: bit value 32 in mask substitutes ExtraPartsProvider.Empty.INSTANCE
     * for partsProvider, and the other bits and the trailing object are ignored. For example, mask
     * 32 drops the given partsProvider, while mask 0 keeps it.
     */
    public static FragmentProvider createPackageFragmentProvider$default(BuiltInsLoader builtInsLoader, DocumentSource documentSource, DocumentScope documentScope, Set set, Iterable factories, DependencyFilter filter, ExtraPartsProvider partsProvider, boolean additional, ActionHandler actionHandler, int mask, Object unused) {
        return builtInsLoader.createPackageFragmentProvider(documentSource, documentScope, set, factories, filter, (mask & 32) != 0 ? ExtraPartsProvider.Empty.INSTANCE : partsProvider, additional, actionHandler);
    }

    @Override
    @NonNull2
    public FragmentProvider create(@NonNull2 DocumentSource documentSource, @NonNull2 DocumentScope documentScope, @NonNull2 Iterable<? extends ClassFactory> factories, @NonNull2 DependencyFilter filter, @NonNull2 ExtraPartsProvider partsProvider, boolean additional) {
        Intrinsics.checkNotNullParameter(documentSource, StringDecoder.decode("PVCett"));
        Intrinsics.checkNotNullParameter(documentScope, StringDecoder.decode("PVCetj"));
        Intrinsics.checkNotNullParameter(factories, StringDecoder.decode("PVCet7"));
        Intrinsics.checkNotNullParameter(filter, StringDecoder.decode("PVCetv"));
        Intrinsics.checkNotNullParameter(partsProvider, StringDecoder.decode("PVCetC"));
        // The key set is fixed to BuiltInNames.PACKAGE_NAMES, and resources are read through
        // loader.loadResource by way of a LoaderReference.
        return createPackageFragmentProvider(documentSource, documentScope, BuiltInNames.PACKAGE_NAMES, factories, filter, partsProvider, additional, new LoaderReference(this.loader));
    }
}
