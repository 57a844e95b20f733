/*
 * Applies JSON Patch style operations to a Jackson tree held in node, which each operation changes
 * in place or, for the root path, replaces outright. add, move and copy all end in applyValue,
 * which resolves the target's parent and dispatches to addToArray or putToObject; remove and
 * replace do their own parent handling; test only compares. Failures are raised as ReportException
 * carrying an operation code and the path involved. The options set relaxes two checks: an
 * out-of-range array index on remove and a missing object field on replace.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.EnumSet;

import app.error.ApiException;
import app.error.ReportException;

import util.crypto.StringDecoder;

public class JsonPatchOperation implements PatchProcessor {

    public JsonPatchOperation(JsonNode node) {
        // With no flags, both relaxable checks stay strict.
        this(node, EnumSet.noneOf(PatchFlag.class));
    }

    public JsonPatchOperation(JsonNode node, EnumSet<PatchFlag> options) {
        this.node = node;
        this.options = options;
    }

    @Override
    public void add(PatchPath source, JsonNode from) throws ApiException {
        applyValue(source, from, PatchOperation.ADD);
    }

    @Override
    public void test(PatchPath source, JsonNode test) throws ApiException {
        // Comparison is JsonNode.equals on the whole subtree; the error text describes both the
        // expected and the found value through describeNode.
        JsonNode targetTestValue = source.evaluate(this.node);
        if (!targetTestValue.equals(test)) {
            throw new ReportException(StringDecoder.decode("PVCU93") + describeNode(test)
                    + StringDecoder.decode("PVCU91") + describeNode(targetTestValue), PatchOperation.TEST, source);
        }
    }

    @Override
    public void remove(PatchPath source) throws ApiException {
        // The root has no parent to remove it from, so removing it is refused.
        if (source.isRoot()) {
            throw new ReportException(StringDecoder.decode("PVCU9b"), PatchOperation.REMOVE, source);
        }

        JsonNode parentSource = source.parent().evaluate(node);
        PatchPath.RefToken ref = source.last();

        // A missing object field is dropped silently; for arrays, an index at or past size fails
        // unless ALLOW_MISSING_ON_REMOVE is set, in which case ArrayNode.remove just returns null
        // for it. Example: size 3, index 3 throws in strict mode.
        if (parentSource.isObject()) {
            ((ObjectNode) parentSource).remove(ref.field());
        } else if (parentSource.isArray()) {
            if (!this.options.contains(PatchFlag.ALLOW_MISSING_ON_REMOVE) && ref.index() >= parentSource.size()) {
                throw new ReportException(StringDecoder.decode("PVCU9U") + ref.index() + StringDecoder.decode("PVCU9M"),
                        PatchOperation.REPLACE, source.parent());
            } else {
                ((ArrayNode) parentSource).remove(ref.index());
            }
        } else {
            throw new ReportException(StringDecoder.decode("PVCU9w"), PatchOperation.REPLACE, source.parent());
        }
    }

    @Override
    public void replace(PatchPath reference, JsonNode replacement) throws ApiException {
        // Replacing the root swaps the held document for the replacement.
        if (reference.isRoot()) {
            this.node = replacement;
        } else {
            JsonNode parentNode = reference.parent().evaluate(this.node);
            PatchPath.RefToken ref = reference.last();

            if (parentNode.isObject()) {
                // Unlike add, replace on an object needs the field to exist unless
                // ALLOW_MISSING_ON_REPLACE is set; with the flag, ObjectNode.replace simply
                // creates the field.
                if (!this.options.contains(PatchFlag.ALLOW_MISSING_ON_REPLACE) && !parentNode.has(ref.field())) {
                    throw new ReportException(StringDecoder.decode("PVCU9X") + ref.field() + StringDecoder.decode("PVCU9J"), PatchOperation.REPLACE, reference.parent());
                }
                ((ObjectNode) parentNode).replace(ref.field(), replacement);
            } else if (parentNode.isArray()) {
                // Array replace has no relaxing flag: the index must already hold an item, so size
                // 2 accepts only 0 and 1.
                if (ref.index() >= parentNode.size()) {
                    throw new ReportException(StringDecoder.decode("PVCU9g") + ref.index() + StringDecoder.decode("PVCU9l"),
                            PatchOperation.REPLACE, reference.parent());
                }
                ((ArrayNode) parentNode).set(ref.index(), replacement);
            } else {
                throw new ReportException(StringDecoder.decode("PVCU9G"), PatchOperation.REPLACE, reference.parent());
            }
        }
    }

    @Override
    public void move(PatchPath source, PatchPath target) throws ApiException {
        // The value is read before removal, and the target path is resolved only after it, so
        // indices in a shared array count after the shift: moving /a/0 to /a/2 in [x,y,z] leaves
        // [y,z] and then inserts at 2, giving [y,z,x].
        JsonNode valueFrom = source.evaluate(this.node);
        remove(source);
        applyValue(target, valueFrom, PatchOperation.MOVE);
    }

    @Override
    public void copy(PatchPath source, PatchPath target) throws ApiException {
        final JsonNode valueFrom = source.evaluate(this.node);
        // deepCopy keeps the copy from sharing nodes with the source, so later edits to one do not
        // show in the other; a null read stays null.
        applyValue(target, (valueFrom != null) ? valueFrom.deepCopy() : null, PatchOperation.COPY);
    }

    public final void addToArray(PatchPath source, JsonNode nodeToAdd, JsonNode parentNode) {
        ArrayNode target = (ArrayNode) parentNode;
        int index = source.last().index();
        if (index == Integer.MIN_VALUE) { // means "append at the end"
            target.add(nodeToAdd);
        } else {
            final int size = target.size();
            // An index equal to size is allowed and lands at the end; only a larger one fails.
            // Example: size 3 accepts 0 to 3 and rejects 4.
            if (index > size) {
                throw new ReportException(IntConcat.concat(StringDecoder.decode("PVCU9y"), index, StringDecoder.decode("PVCU9N")), PatchOperation.ADD, source.parent());
            } else {
                target.insert(index, nodeToAdd);
            }
        }
    }

    public final void putToObject(PatchPath source, JsonNode target, JsonNode nodeToAdd) {
        // ObjectNode.set overwrites an existing field, so add on an object replaces any current
        // value.
        PatchPath.RefToken ref = source.last();
        ((ObjectNode) target).set(ref.field(), nodeToAdd);
    }

    public JsonNode getNode() {
        return this.node;
    }

    public static String describeNode(JsonNode node) {
        // A null reference and JSON null get the same text; arrays and objects are named only by
        // kind, while scalars append their JSON text.
        if (node == null || node.isNull()) {
            return StringDecoder.decode("PVCU9I");
        }
        if (node.isArray()) {
            return StringDecoder.decode("PVCU99");
        }
        if (node.isObject()) {
            return StringDecoder.decode("PVCU9x");
        }
        return StringDecoder.decode("PVCU9u") + node.toString();
    }

    public final void applyValue(PatchPath source, JsonNode value, PatchOperation refCode) throws ApiException {
        if (source.isRoot()) {
            // special case: whole document
            this.node = value;
        } else {
            final JsonNode parentNode = source.parent().evaluate(this.node);
            // The parent must be an array or an object to take a child; the error carries the
            // caller's operation code.
            if (!parentNode.isContainerNode()) {
                throw new ReportException(StringDecoder.decode("PVCU9p"), refCode, source.parent());
            }
            // Any container that is not an array is an object here, so the cast in putToObject
            // holds.
            if (parentNode.isArray()) {
                addToArray(source, value, parentNode);
            } else {
                putToObject(source, parentNode, value);
            }
        }
    }

    /**
     * The current document, returned by getNode; changed in place by most operations and
     * reassigned when add, move, copy or replace targets the root.
     */
    public JsonNode node;

    /**
     * Flags that relax strict checks; read on each remove and replace, so a change takes effect on
     * the next operation.
     */
    public EnumSet<PatchFlag> options;
}
