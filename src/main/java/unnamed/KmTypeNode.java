/*
 * Mutable node describing a type: bit flags, a required classifier, a list of type arguments, one
 * kind entry per collection subject, an optional abbreviation, and links to a next sibling and a
 * parent node. The links and most fields are set through plain setters after construction. The
 * classifier must be set with setClassifier before getClassifier or hashCode is used, and before
 * equals compares two nodes whose flags match, since each of these reads it through getClassifier
 * and fails when it is unset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import util.crypto.StringDecoder;

@SourceDebugInfo("SMAP\nNodes.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Nodes.kt\nkotlin/metadata/KmType\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,830:1\n1563#2:831\n1634#2,3:832\n*S KotlinDebug\n*F\n+ 1 Nodes.kt\nkotlin/metadata/KmType\n*L\n579#1:831\n579#1:832,3\n*E\n")
public final class KmTypeNode {
    @Nullable
    public Abbreviation abbreviation;
    public Classifier classifier;
    public int flags;
    @NonNull2
    public final List<TypeArgument> arguments = new ArrayList<>(0);
    @NonNull2
    public final List<TypeKindNode> kinds;
    @Nullable
    public KmTypeNode nextSibling;
    @Nullable
    public KmTypeNode parent;

    public KmTypeNode() {
        this(0);
    }

    /**
     * kinds is final and is filled only here, so later changes must go through the list itself
     * rather than replacing it.
     */
    public KmTypeNode(int flags) {
        this.flags = flags;
        // one kind node for every known subject
        Iterable<CollectionSubject> subjects = (Iterable) CollectionSubject.INSTANCE.all();
        // sizeOrDefault only supplies the initial capacity of the list, with 10 passed as the
        // fallback; the loop below decides the actual contents.
        ArrayList<TypeKindNode> list = new ArrayList<>(CollectionUtils.sizeOrDefault(subjects, 10));
        for (CollectionSubject subject : subjects) {
            list.add(subject.toKind());
        }
        this.kinds = list;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        Class<?> cls = null;
        if (other != null) {
            cls = other.getClass();
        }
        // An exact class match is required, and a null argument leaves cls null, so null returns
        // false here before the cast.
        if (!KmTypeNode.class.equals(cls)) {
            return false;
        }
        KotlinChecks.checkNotNull(other, StringDecoder.decode("PVCcg"));
        KmTypeNode kmTypeNode = (KmTypeNode) other;
        // parent and nextSibling are compared with their own equals, so a comparison also walks
        // the linked nodes; getClassifier is reached only when the flags already match.
        if (this.flags != kmTypeNode.flags || !getClassifier().equals(kmTypeNode.getClassifier()) || !KotlinChecks.areEqual(this.arguments, kmTypeNode.arguments) || !KotlinChecks.areEqual(this.nextSibling, kmTypeNode.nextSibling) || !KotlinChecks.areEqual(this.parent, kmTypeNode.parent) || !KotlinChecks.areEqual(this.abbreviation, kmTypeNode.abbreviation) || !KotlinChecks.areEqual(this.kinds, kmTypeNode.kinds)) {
            return false;
        }
        return true;
    }

    @NonNull2
    public final List<TypeArgument> getArguments() {
        return this.arguments;
    }

    @Nullable
    public final KmTypeNode getParent() {
        return this.parent;
    }

    @NonNull2
    public final Classifier getClassifier() {
        Classifier classifier = this.classifier;
        // Never returns null: an unset classifier goes to throwUninitialized, and the throw null
        // line raises a NullPointerException if that call returns.
        if (classifier == null) {
            KotlinChecks.throwUninitialized(StringDecoder.decode("PVCcJ"));
            throw null;
        }
        return classifier;
    }

    @NonNull2
    public final List<TypeKindNode> getKinds() {
        return this.kinds;
    }

    public final int getFlags() {
        return this.flags;
    }

    @Nullable
    public final KmTypeNode getNextSibling() {
        return this.nextSibling;
    }

    @Nullable
    public final Abbreviation getAbbreviation() {
        return this.abbreviation;
    }

    public final void setParent(@Nullable KmTypeNode kmTypeNode) {
        this.parent = kmTypeNode;
    }

    @Override
    public int hashCode() {
        // Uses only arguments, classifier and flags, a subset of what equals compares, so equal
        // nodes hash alike. Example: flags 2, classifier hash 5 and arguments hash 1 give (5 + 2 *
        // 31) * 31 + 1 = 2078.
        return this.arguments.hashCode() + ((getClassifier().hashCode() + (this.flags * 31)) * 31);
    }

    public final void setClassifier(@NonNull2 Classifier classifier) {
        // A null classifier is rejected before it is stored.
        KotlinChecks.checkParameterNotNull(classifier, StringDecoder.decode("PVCcl"));
        this.classifier = classifier;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final void setAbbreviation(@Nullable Abbreviation abbreviation) {
        this.abbreviation = abbreviation;
    }

    public final void setNextSibling(@Nullable KmTypeNode kmTypeNode) {
        this.nextSibling = kmTypeNode;
    }
}
