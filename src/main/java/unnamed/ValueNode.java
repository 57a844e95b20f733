/*
 * A Value2 made of a label and its own list of child values. resolve returns the node itself, and
 * equals and hashCode use the label and children together. call and the string, number and boolean
 * conversions throw IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.crypto.StringDecoder;

public final class ValueNode implements Value2 {

    public final String label;
    public final ArrayList<Value2> args;

    public final String getLabel() {
        return label;
    }

    /**
     * Returns the node's own list, so changes made through it alter the node's equality and hash.
     */
    public final ArrayList<Value2> getArgs() {
        return args;
    }

    public ValueNode(String label, List<Value2> args) {
        this.label = label;
        // Copies the caller's elements into a fresh list, so later changes to that list do not
        // reach the node; a null list makes addAll throw NullPointerException.
        this.args = new ArrayList<>();
        this.args.addAll(args);
    }

    @Override
    public final Value2 resolve() {
        return this;
    }

    @Override
    public final Value2 call(String name, Scope scope, List<Value2> args) {
        throw new IllegalStateException(StringDecoder.decode("PVCAeF"));
    }

    @Override
    public final Iterator<Value2> iterator() {
        return null;
    }

    @Override public final String asString() {
        throw new IllegalStateException(StringDecoder.decode("PVCAeY"));
    }

    @Override public final Double asNumber() {
        throw new IllegalStateException(StringDecoder.decode("PVCAeV"));
    }
    @Override public final Boolean asBoolean() {
        throw new IllegalStateException(StringDecoder.decode("PVCAeP"));
    }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValueNode)) return false;

        ValueNode valueNode = (ValueNode) o;

        // Two null labels count as equal; the child lists then compare element by element in
        // order.
        if (label != null ? !label.equals(valueNode.label) : valueNode.label != null) return false;
        return args != null ? args.equals(valueNode.args) : valueNode.args == null;
    }

    @Override public final int hashCode() {
        // Computes 31 * labelHash + argsHash, consistent with equals; for example, a label hashing
        // to 2 with no children (empty-list hash 1) gives 63.
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (args != null ? args.hashCode() : 0);
        return result;
    }
}
