/*
 * Tree node contract. A node reports its parent, owner, children, index, placement flags and
 * optional layout info, and createChild makes a child from a CallableMember, an Element and an
 * int.
 */
package unnamed;

import java.util.Collection;

public interface TreeNode extends Declaration, ValueNode {

    @NonNull2
    TreeNode createChild(@NonNull2 CallableMember compositeBehavior, @NonNull2 Element modifier, int num);

    boolean isMeasured();

    @NonNull2
    TreeNode getParent();

    @NonNull2
    CallableMember getOwner();

    @Override
    @NonNull2
    Collection<TreeNode> getChildren();

    int getIndex();

    boolean isPlaced();

    boolean isVirtual();

    @Nullable2
    KotlinTypeRef getLayoutInfo();

    final class DefaultImpls {
        /**
         * Ignores the node and always returns false.
         */
        public static boolean defaultFalse(@NonNull2 TreeNode treeNode) {
            return false;
        }
    }
}
