/*
 * Resolves a SourceNode to a ResolvedClass or null. A node with a key is registered with the
 * registry instead, giving null, whenever OriginState.current is null. Otherwise a node with a
 * parent resolves its parent first, recursively up to the root, and looks its own name up in the
 * parent's inner scope. A parentless node with a key is looked up in the resource that
 * CollectionsKt.L2 returns from the context's candidates for the key's parent.
 */
package unnamed;

import guard.strings.StringDecoder;

public final class NodeResolver {
    @NonNull2
    public final ResourceContext context;
    @NonNull2
    public final NavigationRegistry registry;

    public NodeResolver(@NonNull2 ResourceContext context, @NonNull2 NavigationRegistry registry) {
        Intrinsics.p(context, StringDecoder.decode("PVC1r2"));
        Intrinsics.p(registry, StringDecoder.decode("PVC1rf"));
        this.context = context;
        this.registry = registry;
    }

    @NonNull2
    public final ResourceContext getContext() {
        return this.context;
    }

    @Nullable
    public final ResolvedClass resolveNode(@NonNull2 SourceNode node) {
        Intrinsics.p(node, StringDecoder.decode("PVC1r9"));
        AnnotationKey key = node.getKey();
        if(key != null && OriginState.current == null) {
            this.registry.register(key);
            return null;
        } else {
            SourceNode parent = node.getParent();
            if(parent != null) {
                ResolvedClass source = this.resolveNode(parent);
                ClassScope dictionary = source != null?source.getInnerScope(): null;
                ReadableSnapshot classifier = dictionary != null?dictionary.findClassifier(node.getName(), LookupSource.DEFAULT): null;
                // Any step that yields null ends in null, and so does a classifier that is not a
                // ResolvedClass. For example, if the parent cannot be resolved, the child cannot
                // be resolved either.
                return classifier instanceof ResolvedClass ?(ResolvedClass)classifier: null;
            } else if(key != null) {
                ResourceEntry resource = CollectionsKt.L2(this.context.getCandidates(key.parent()));
                return resource != null?resource.findClass(node): null;
            } else {
                return null;
            }
        }
    }
}
