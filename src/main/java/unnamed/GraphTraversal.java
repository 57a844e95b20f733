/*
 * Generic depth-first walk over a graph given as root nodes plus a Successors function, with a
 * Filter2 deciding which nodes are entered and a Visitor building a result. traverse plugs in a
 * fresh VisitedFilter backed by a HashSet, so each node, compared by equals and hashCode, is
 * entered at most once even in a cyclic graph; traverseAll takes any filter. For each entered node
 * visitor.visit runs first and can cut off the descent by returning false. anyMatch builds on this
 * to stop descending once its predicate has held. Null arguments are rejected through
 * throwArgumentError with a code per check.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import strings.crypto.StringDecoder;

public class GraphTraversal {
    public static <N, R> R traverse(@NonNull2 Collection<N> roots, @NonNull2 Successors<N> successors, @NonNull2 Visitor<N, R> visitor) {
        // Each null check passes its own code, 4 to 6 here, so throwArgumentError can pick the
        // matching parameter and method text for its message.
        if (roots == null) {
            throwArgumentError(4);
            throw null;
        }
        if (successors == null) {
            throwArgumentError(5);
            throw null;
        }
        if (visitor == null) {
            throwArgumentError(6);
            throw null;
        }
        // A new VisitedFilter per call means seen nodes are not carried over between separate
        // traversals.
        return GraphTraversal.traverseAll(roots, successors, new VisitedFilter<>(), visitor);
    }

    public static <N, R> R traverseAll(@NonNull2 Collection<N> roots, @NonNull2 Successors<N> successors, @NonNull2 Filter2<N> filter, @NonNull2 Visitor<N, R> visitor) {
        if (roots == null) {
            throwArgumentError(0);
            throw null;
        }
        if (successors == null) {
            throwArgumentError(1);
            throw null;
        }
        if (filter == null) {
            throwArgumentError(2);
            throw null;
        }
        if (visitor == null) {
            throwArgumentError(3);
            throw null;
        }
        // Roots are walked in the collection's iteration order; with VisitedFilter a root already
        // reached from an earlier root is skipped.
        for (N root : roots) {
            GraphTraversal.visit(root, successors, filter, visitor);
        }
        // The result is read once, after every root has been walked.
        return visitor.result();
    }

    // Depth-first: children are visited before finish is called on the node.
    public static <N> void visit(@NonNull2 N node, @NonNull2 Successors<N> successors, @NonNull2 Filter2<N> filter, @NonNull2 Visitor<N, ?> visitor) {
        if (node == null) {
            throwArgumentError(22);
            throw null;
        }
        if (successors == null) {
            throwArgumentError(23);
            throw null;
        }
        if (filter == null) {
            throwArgumentError(24);
            throw null;
        }
        if (visitor == null) {
            throwArgumentError(25);
            throw null;
        }
        // The filter runs before visit, so with VisitedFilter a node counts as seen even when
        // visit then returns false for it.
        if (!filter.accept(node)) {
            return;
        }
        // A false from visit prunes this node: neither its children nor finish are reached.
        if (!visitor.visit(node)) {
            return;
        }
        // Recursion goes one call deeper per newly entered node on a path, so call stack use grows
        // with the longest such path.
        for (N child : successors.children(node)) {
            GraphTraversal.visit(child, successors, filter, visitor);
        }
        visitor.finish(node);
    }

    public static <N> Boolean anyMatch(@NonNull2 Collection<N> roots, @NonNull2 Successors<N> successors, @NonNull2 ActionHandler<N, Boolean> predicate) {
        if (roots == null) {
            throwArgumentError(7);
            throw null;
        }
        if (successors == null) {
            throwArgumentError(8);
            throw null;
        }
        if (predicate == null) {
            throwArgumentError(9);
            throw null;
        }
        // A one-element array lets the anonymous visitor change the flag that result() later
        // reads.
        final boolean[] found = new boolean[1];
        return GraphTraversal.traverse(roots, successors, new DefaultVisitor<N, Boolean>(0) {

            @Override
            public boolean visit(N n) {
                // Example: root A with children B and C, predicate true only for B. A is checked
                // and descended, B sets found and returns false, then C is still entered and
                // tested but returns false, and the result is true.
                if (((Boolean) predicate.invoke(n)).booleanValue()) {
                    found[0] = true;
                }
                return found[0] == false;
            }

            @Override
            public Boolean result() {
                return found[0];
            }
        });
    }

    // Throws an IllegalArgumentException for the given argument check.
    public static void throwArgumentError(int arg) {
        // The first slot is picked by which parameter failed, for example 1, 5, 8 and 23 are all
        // successors checks and 0, 4, 7 fall to the default as roots checks; the second slot is
        // fixed; the third is picked by calling method, 7 to 9 from anyMatch, 22 to 25 from visit,
        // 0 to 6 by the default.
        Object[] objectArray = new Object[3];
        switch (arg) {
            case 1: 
            case 5: 
            case 8: 
            case 11: 
            case 15: 
            case 18: 
            case 21: 
            case 23: {
                objectArray[0] = StringDecoder.decode("PVCMnY");
                break;
            }
            case 2: 
            case 12: 
            case 16: 
            case 19: 
            case 24: {
                objectArray[0] = StringDecoder.decode("PVCMnP");
                break;
            }
            case 3: 
            case 6: 
            case 13: 
            case 25: {
                objectArray[0] = StringDecoder.decode("PVCMnV");
                break;
            }
            case 9: {
                objectArray[0] = StringDecoder.decode("PVCMnF");
                break;
            }
            case 10: 
            case 14: {
                objectArray[0] = StringDecoder.decode("PVCMeh");
                break;
            }
            case 22: {
                objectArray[0] = StringDecoder.decode("PVCMeC");
                break;
            }
            default: {
                objectArray[0] = StringDecoder.decode("PVCMev");
                break;
            }
        }
        objectArray[1] = StringDecoder.decode("PVCMnA");
        switch (arg) {
            case 7: 
            case 8: 
            case 9: {
                objectArray[2] = StringDecoder.decode("PVCMnT");
                break;
            }
            case 10: 
            case 11: 
            case 12: 
            case 13: 
            case 14: 
            case 15: 
            case 16: {
                objectArray[2] = StringDecoder.decode("PVCMnH");
                break;
            }
            case 17: 
            case 18: 
            case 19: 
            case 20: 
            case 21: {
                objectArray[2] = StringDecoder.decode("PVCMnk");
                break;
            }
            case 22: 
            case 23: 
            case 24: 
            case 25: {
                objectArray[2] = StringDecoder.decode("PVCMnB");
                break;
            }
            default: {
                objectArray[2] = StringDecoder.decode("PVCMnO");
                break;
            }
        }
        // Every path ends in this throw, so the throw null written after each call is never
        // reached and only ends the branch for Java's flow analysis.
        String string = String.format(StringDecoder.decode("PVCMnR"), objectArray);
        throw new IllegalArgumentException(string);
    }

    public static class VisitedFilter<N>
    implements Filter2<N> {
        public final Set<N> seen;

        public VisitedFilter() {
            // The default set is a HashSet, so nodes need consistent equals and hashCode.
            this(new HashSet());
        }

        /**
         * A caller-supplied set can be shared by several traversals or pre-filled with nodes that
         * should be skipped.
         */
        public VisitedFilter(@NonNull2 Set<N> seen) {
            if (seen == null) {
                GraphTraversal.VisitedFilter.throwNullArgument(0);
                throw null;
            }
            this.seen = seen;
        }

        /**
         * n is not read, so every call builds the same message.
         */
        public static void throwNullArgument(int n) {
            Object[] objectArray = new Object[3];
            String string = StringDecoder.decode("PVC9YC");
            String string2 = StringDecoder.decode("PVC9Yh");
            objectArray[0] = StringDecoder.decode("PVC9AF");
            objectArray[1] = string;
            objectArray[2] = string2;
            String string3 = String.format(StringDecoder.decode("PVC9AV"), objectArray);
            throw new IllegalArgumentException(string3);
        }

        @Override
        public boolean accept(N value) {
            // Set.add returns true only the first time an equal node is offered, so accept marks
            // and tests in one step and rejects any repeat.
            return this.seen.add(value);
        }
    }

    /**
     * visit decides whether to descend into a node, finish runs after its children, and result is
     * read once by traverseAll at the end.
     */
    public static interface Visitor<N, R> {
        public boolean visit(N node);

        public void finish(N node);

        public R result();
    }

    /**
     * Called before the visitor sees a node; false means the node and everything below it on that
     * path are not entered.
     */
    public static interface Filter2<N> {
        public boolean accept(N node);
    }

    /**
     * Gives a node's children; the returned iterable is walked once per entered node.
     */
    public static interface Successors<N> {
        @NonNull2
        public Iterable<? extends N> children(N node);
    }

    /**
     * Result container is a LinkedList created per collector instance; filling it is left to
     * subclasses.
     */
    public static abstract class ListCollector<N, R>
    extends CollectorBase<N, R, LinkedList<R>> {
        public ListCollector() {
            super(new LinkedList<>());
        }
    }

    /**
     * result() returns the very container held in items, not a copy, so later changes to it stay
     * visible to the caller.
     */
    public static abstract class CollectorBase<N, R, C extends Iterable<R>>
    extends DefaultVisitor<N, C> {
        @NonNull2
        public final C items;

        public CollectorBase(@NonNull2 C items) {
            if (items == null) {
                CollectorBase.throwCollectorError(0);
                throw null;
            }
            super(0);
            this.items = items;
        }

        /**
         * n equal to 1 comes from result() and raises IllegalStateException with a two-argument
         * message; any other n is the constructor's null case and raises IllegalArgumentException
         * with three arguments.
         */
        public static void throwCollectorError(int n) {
            String string;
            int n2;
            if (n != 1) {
                string = StringDecoder.decode("PVCBjM");
                n2 = 3;
            } else {
                string = StringDecoder.decode("PVCBjw");
                n2 = 2;
            }
            Object[] objectArray = new Object[n2];
            String string3 = StringDecoder.decode("PVCBjb");
            String string2 = StringDecoder.decode("PVCBjX");
            objectArray[0] = n != 1 ? string2 : string3;
            objectArray[1] = n != 1 ? string3 : string2;
            if (n != 1) {
                objectArray[2] = StringDecoder.decode("PVCBjJ");
            }
            String string4 = String.format(string, objectArray);
            throw n != 1 ? new IllegalArgumentException(string4) : new IllegalStateException(string4);
        }

        @Override
        @NonNull2
        public C result() {
            C current = this.items;
            if (current == null) {
                CollectorBase.throwCollectorError(1);
                throw null;
            }
            return current;
        }
    }

    /**
     * Enters every node and does nothing on finish, so subclasses must supply only result().
     */
    public static abstract class DefaultVisitor<N, R>
    implements Visitor<N, R> {
        public DefaultVisitor() {
        }

        @Override
        public boolean visit(N current) {
            return true;
        }

        @Override
        public void finish(N current) {
        }

        public DefaultVisitor(int unused) {
        }
    }
}
