/*
 * Interface for a callable declaration: its value and type parameters, dispatch and extension
 * receivers, context receivers, return type, overridden members, original, suspend flag, and
 * visitor dispatch, with annotations marking which getters may return null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CallableMember extends VisibilityProvider, DeclarationNode, SelfSubstitutable<CallableMember> {
    @NonNull2
    List<ParameterNode> getValueParameters();

    @Nullable
    <V> V accept(Visitor<V> visitor);

    @NonNull2
    CallableMember getOriginal();

    @Nullable
    ParameterNode getDispatchReceiver();

    @Nullable
    ParameterNode getExtensionReceiver();

    @NonNull2
    Collection<? extends CallableMember> getOverriddenDescriptors();

    @Nullable
    KotlinTypeRef getReturnType();

    @NonNull2
    List<TypeParameter> getTypeParameters();

    @NonNull2
    List<TreeNode> getContextReceivers();

    boolean isSuspend();

    public interface Visitor<V> {
    }
}
