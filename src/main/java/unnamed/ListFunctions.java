/*
 * Runs named operations on a ListValue, evaluating each argument through the Scope only when a
 * case reads it. callFunction turns the name into a numbered case and runs it against the
 * receiving list. Callback-driven cases share filterItems, which calls the callback with element,
 * index and list for each present index, and both fold directions share reduce. Some cases change
 * the receiver in place (removing from either end, reversing, sorting, inserting, splicing), while
 * others build a new ListValue. Indices can be absent, so most loops check isPresent before
 * reading.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import strings.encoded.StringDecoder;

public final class ListFunctions {

    /**
     * Calls the callback on every present element with no early stop and no result filter, so the
     * output holds each callback result at its element's index.
     */
    public static ListValue filter(ListValue listValue, Scope scope, CallableValue callableValue) {
        return filterItems(listValue, scope, callableValue, null, null);
    }

    /**
     * Walks listValue.indices() and, for each present index, calls the callback with the element,
     * the index as a NumberValue and the list, then stores the callback's result, not the element,
     * at that same index, so gaps are kept. A null stopValue never equals a Boolean, so the walk
     * runs to the end; a null keepValue keeps every result.
     */
    public static ListValue filterItems(ListValue listValue, Scope scope, CallableValue callableValue, Boolean stopValue, Boolean keepValue) {
        Value runtimeValue;
        ListValue filteredArray = new ListValue();
        Iterator it = listValue.indices();
        while (it.hasNext()) {
            int intValue = ((Integer) it.next()).intValue();
            if (listValue.isPresent(intValue)) {
                runtimeValue = callableValue.invoke(scope, Arrays.asList(listValue.get(intValue), new NumberValue((double) intValue), listValue));
                // When the result's truth value equals stopValue the walk ends and what was
                // collected so far is returned; e.g. with stopValue false and results true, false,
                // true, only index 0 is kept.
                if (!runtimeValue.toBoolean().equals(stopValue)) {
                    if (keepValue == null || runtimeValue.toBoolean().equals(keepValue)) {
                        filteredArray.put(intValue, runtimeValue);
                    }
                } else {
                    return filteredArray;
                }
            }
        }
        return filteredArray;
    }

    /**
     * str names the operation, listValue is the receiver and list holds the arguments, each passed
     * through scope.evaluate before use. A name that matches no case leaves function at -1 and
     * reaches the default case, which throws IllegalArgumentException.
     */
    public static Value callFunction(String str, ListValue listValue, Scope scope, List<Value> list) {
        Value value;
        // Write position used only when the sort case copies sorted values back.
        int i = 0;
        // Resolve the function name to its case: by hash first, then by the full text.
        int function = -1;
        switch (str.hashCode()) {
            case -1776922004:
                if (str.equals(StringDecoder.decode("PVCOb0"))) {
                    function = 0;
                }
                break;
            case -1354795244:
                if (str.equals(StringDecoder.decode("PVCObQ"))) {
                    function = 1;
                }
                break;
            case -1274492040:
                if (str.equals(StringDecoder.decode("PVCObp"))) {
                    function = 2;
                }
                break;
            case -934873754:
                if (str.equals(StringDecoder.decode("PVCObW"))) {
                    function = 3;
                }
                break;
            case -895859076:
                if (str.equals(StringDecoder.decode("PVCObL"))) {
                    function = 4;
                }
                break;
            case -678635926:
                if (str.equals(StringDecoder.decode("PVCObN"))) {
                    function = 5;
                }
                break;
            case -467511597:
                if (str.equals(StringDecoder.decode("PVCOby"))) {
                    function = 6;
                }
                break;
            case -277637751:
                if (str.equals(StringDecoder.decode("PVCObD"))) {
                    function = 7;
                }
                break;
            case 107868:
                if (str.equals(StringDecoder.decode("PVCObG"))) {
                    function = 8;
                }
                break;
            case 111185:
                if (str.equals(StringDecoder.decode("PVCObl"))) {
                    function = 9;
                }
                break;
            case 3267882:
                if (str.equals(StringDecoder.decode("PVCObg"))) {
                    function = 10;
                }
                break;
            case 3452698:
                if (str.equals(StringDecoder.decode("PVCObr"))) {
                    function = 11;
                }
                break;
            case 3536116:
                if (str.equals(StringDecoder.decode("PVCObJ"))) {
                    function = 12;
                }
                break;
            case 3536286:
                if (str.equals(StringDecoder.decode("PVCObX"))) {
                    function = 13;
                }
                break;
            case 96891675:
                if (str.equals(StringDecoder.decode("PVCObb"))) {
                    function = 14;
                }
                break;
            case 109407362:
                if (str.equals(StringDecoder.decode("PVCObw"))) {
                    function = 15;
                }
                break;
            case 109526418:
                if (str.equals(StringDecoder.decode("PVCObM"))) {
                    function = 16;
                }
                break;
            case 965561430:
                if (str.equals(StringDecoder.decode("PVCOb6"))) {
                    function = 17;
                }
                break;
            case 1099846370:
                if (str.equals(StringDecoder.decode("PVCObU"))) {
                    function = 18;
                }
                break;
            case 1943291465:
                if (str.equals(StringDecoder.decode("PVCOb1"))) {
                    function = 19;
                }
                break;
            default:
                break;
        }
        switch (function) {
            // Appends every evaluated argument to the list returned by getSelf: a ListValue
            // argument contributes its elements at the current size plus each element's own index,
            // so its gaps carry over, and any other value goes at the end. E.g. receiver [a,b]
            // with arguments [c,d] and e gives [a,b,c,d,e].
            case 1: {
                ListValue copy = (ListValue) listValue.getSelf();
                if (!list.isEmpty()) {
                    Iterator<Value> it = list.iterator();
                    while (it.hasNext()) {
                        Value element = scope.evaluate(it.next());
                        // An ErrorValue argument stops the call with IllegalStateException;
                        // arguments before it have already been appended.
                        if (element instanceof ErrorValue) {
                            throw new IllegalStateException(StringDecoder.decode("PVCOb4"));
                        }
                        if (element instanceof ListValue) {
                            ListValue other = (ListValue) element;
                            // The size is read once before the inner loop so every element of
                            // other uses the same base offset.
                            int size = copy.size();
                            Iterator indices = other.indices();
                            while (indices.hasNext()) {
                                Integer num = (Integer) indices.next();
                                copy.put(size + num.intValue(), other.get(num));
                            }
                        } else {
                            copy.put(copy.size(), element);
                        }
                    }
                }
                return copy;
            }
            // Removes and returns the element at index 0, or UNDEFINED when the list is empty; the
            // value is read before removal.
            case 15:
                ArgumentChecks.checkArity(StringDecoder.decode("PVCObw"), 0, list);
                if (listValue.size() != 0) {
                    Value first = listValue.get(0);
                    listValue.remove(0);
                    value = first;
                } else {
                    value = Value.UNDEFINED;
                }
                return value;
            // Reverses in place by swapping index front with size-1-front over the first half; the
            // middle element of an odd-length list stays put, e.g. size 5 pairs 0 with 4 and 1
            // with 3. When only one side of a pair is present, its value moves across and its old
            // slot gets null, so the gap lands on the mirrored index.
            case 18: {
                ArgumentChecks.checkArity(StringDecoder.decode("PVCObU"), 0, list);
                int size = listValue.size();
                if (size != 0) {
                    for (int front = 0; front < size / 2; front++) {
                        if (listValue.isPresent(front)) {
                            Value item = listValue.get(front);
                            // front is set to null first so that, when back is absent, the front
                            // slot ends up null.
                            listValue.put(front, null);
                            int back = (size - 1) - front;
                            if (listValue.isPresent(back)) {
                                listValue.put(front, listValue.get(back));
                            }
                            listValue.put(back, item);
                        } else if (listValue.isPresent((size - 1) - front)) {
                            listValue.put(front, listValue.get((size - 1) - front));
                            listValue.put((size - 1) - front, null);
                        }
                    }
                }
                return listValue;
            }
            // Both folds share reduce: true walks from index 0 upward, false from the last index
            // downward.
            case 3:
                return reduce(listValue, scope, list, true);
            case 17:
                return reduce(listValue, scope, list, false);
            // Joins with the same fixed separator that the join case uses by default.
            case 0:
                ArgumentChecks.checkArity(StringDecoder.decode("PVCOb0"), 0, list);
                return new StringValue(listValue.join(StringDecoder.decode("PVCObz")));
            // Runs the callback on each present element only for its effects; the collected
            // results are discarded and UNDEFINED is returned. The callback must be a
            // PredicateValue.
            case 5: {
                ArgumentChecks.checkArity(StringDecoder.decode("PVCObN"), 1, list);
                Value callback = scope.evaluate(list.get(0));
                if (!(callback instanceof PredicateValue)) {
                    throw new IllegalArgumentException(StringDecoder.decode("PVCObq"));
                }
                if (listValue.elements.size() == 0) {
                    return Value.UNDEFINED;
                }
                filterItems(listValue, scope, (PredicateValue) callback, null, null);
                return Value.UNDEFINED;
            }
            // Returns TRUE when every callback result is true: filterItems stops at the first
            // false result and keeps only true ones, so the kept count reaches size only if none
            // failed. An empty list gives TRUE. E.g. results true then false on [1,2,3] stop at
            // index 1 with one kept; 1 is not 3, so FALSE.
            case 14: {
                ArgumentChecks.checkArity(StringDecoder.decode("PVCObb"), 1, list);
                Value callback = scope.evaluate(list.get(0));
                if (!(callback instanceof PredicateValue)) {
                    throw new IllegalArgumentException(StringDecoder.decode("PVCObq"));
                }
                if (listValue.size() == 0 || filterItems(listValue, scope, (PredicateValue) callback, false, true).size() == listValue.size()) {
                    return Value.TRUE;
                }
                return Value.FALSE;
            }
            // Returns TRUE at the first present element whose callback result is true and FALSE
            // otherwise, including for an empty list; this case accepts any CallableValue, not
            // only a PredicateValue.
            case 12: {
                ArgumentChecks.checkArity(StringDecoder.decode("PVCObJ"), 1, list);
                Value callback = scope.evaluate(list.get(0));
                if (!(callback instanceof CallableValue)) {
                    throw new IllegalArgumentException(StringDecoder.decode("PVCObq"));
                }
                if (listValue.size() != 0) {
                    CallableValue callableValue = (CallableValue) callback;
                    Iterator it = listValue.indices();
                    while (it.hasNext()) {
                        int intValue = ((Integer) it.next()).intValue();
                        if (listValue.isPresent(intValue) && callableValue.invoke(scope, Arrays.asList(listValue.get(intValue), new NumberValue((double) intValue), listValue)).toBoolean().booleanValue()) {
                            return Value.TRUE;
                        }
                    }
                    return Value.FALSE;
                }
                return Value.FALSE;
            }
            // Keeps elements whose callback result is true: filterItems supplies the matching
            // indices (its stored values are results, not elements), and the elements at those
            // indices are appended densely to a new list. E.g. [5,6,7] with only 6 matching gives
            // [6].
            case 2: {
                ArgumentChecks.checkArity(StringDecoder.decode("PVCObp"), 1, list);
                Value callback = scope.evaluate(list.get(0));
                if (!(callback instanceof PredicateValue)) {
                    throw new IllegalArgumentException(StringDecoder.decode("PVCObq"));
                }
                if (listValue.elements.size() == 0) {
                    return new ListValue();
                }
                ListValue copy = (ListValue) listValue.getSelf();
                ListValue matches = filterItems(listValue, scope, (PredicateValue) callback, null, true);
                ListValue result = new ListValue();
                Iterator it = matches.indices();
                while (it.hasNext()) {
                    result.add(copy.get(((Integer) it.next()).intValue()));
                }
                return result;
            }
            default:
                throw new IllegalArgumentException(StringDecoder.decode("PVCOba"));
            // Returns the callback results at their original indices, so gaps in the receiver stay
            // gaps in the result.
            case 8: {
                ArgumentChecks.checkArity(StringDecoder.decode("PVCObG"), 1, list);
                Value callback = scope.evaluate(list.get(0));
                if (!(callback instanceof PredicateValue)) {
                    throw new IllegalArgumentException(StringDecoder.decode("PVCObq"));
                }
                if (listValue.size() == 0) {
                    return new ListValue();
                }
                return filterItems(listValue, scope, (PredicateValue) callback, null, null);
            }
            // Takes at most one argument and sorts in place only when there are two or more
            // elements. Values are taken out with asList and sorted by FunctionComparator, which
            // gets null when no comparator argument is given; a non-callable argument throws
            // IllegalArgumentException. The receiver is then cleared and refilled densely from
            // index 0.
            case 13:
                ArgumentChecks.checkMaxArity(StringDecoder.decode("PVCObX"), 1, list);
                if (listValue.size() >= 2) {
                    List<Value> asList = listValue.asList();
                    CallableValue comparator = null;
                    if (!list.isEmpty()) {
                        Value callback = scope.evaluate(list.get(0));
                        if (!(callback instanceof CallableValue)) {
                            throw new IllegalArgumentException(StringDecoder.decode("PVCObm"));
                        }
                        comparator = (CallableValue) callback;
                    }
                    Collections.sort(asList, new FunctionComparator(comparator, scope));
                    listValue.clear();
                    Iterator<Value> it = asList.iterator();
                    while (it.hasNext()) {
                        listValue.put(i, it.next());
                        i++;
                    }
                }
                return listValue;
            // Removes and returns the element at size-1, or UNDEFINED for an empty list.
            case 9: {
                ArgumentChecks.checkArity(StringDecoder.decode("PVCObl"), 0, list);
                int size = listValue.size();
                if (size == 0) {
                    return Value.UNDEFINED;
                }
                int last = size - 1;
                Value item = listValue.get(last);
                listValue.remove(last);
                return item;
            }
            // Appends each evaluated argument and returns the new size as a NumberValue; with no
            // arguments it only returns the size.
            case 11:
                if (!list.isEmpty()) {
                    Iterator<Value> it = list.iterator();
                    while (it.hasNext()) {
                        listValue.add(scope.evaluate(it.next()));
                    }
                }
                return new NumberValue((double) listValue.size());
            // Inserts the evaluated arguments before the existing elements: they fill a new list
            // from 0, the old elements follow at offset size (keeping their own gaps), then the
            // receiver is cleared and refilled from that list. E.g. [a,b] with arguments x, y
            // becomes [x,y,a,b] and returns 4.
            case 7:
                if (!list.isEmpty()) {
                    ListValue combined = new ListValue();
                    Iterator<Value> it = list.iterator();
                    while (it.hasNext()) {
                        Value element = scope.evaluate(it.next());
                        if (element instanceof ErrorValue) {
                            throw new IllegalStateException(StringDecoder.decode("PVCObZ"));
                        }
                        combined.add(element);
                    }
                    int size = combined.size();
                    Iterator indices = listValue.indices();
                    while (indices.hasNext()) {
                        Integer num = (Integer) indices.next();
                        combined.put(size + num.intValue(), listValue.get(num));
                    }
                    listValue.clear();
                    Iterator combinedIndices = combined.indices();
                    while (combinedIndices.hasNext()) {
                        Integer num = (Integer) combinedIndices.next();
                        listValue.put(num, combined.get(num));
                    }
                }
                return new NumberValue((double) listValue.size());
            // Takes at most one argument. Uses the fixed default separator when none is given, the
            // argument's string form otherwise, and a second fixed separator for UndefinedValue or
            // PlainValue arguments. An empty list returns Value.NULL rather than a string.
            case 10: {
                ArgumentChecks.checkMaxArity(StringDecoder.decode("PVCObg"), 1, list);
                if (listValue.size() == 0) {
                    return Value.NULL;
                }
                String separator = StringDecoder.decode("PVCObz");
                if (!list.isEmpty()) {
                    Value argument = scope.evaluate(list.get(0));
                    if (!(argument instanceof UndefinedValue) && !(argument instanceof PlainValue)) {
                        separator = argument.toStringValue();
                    } else {
                        separator = StringDecoder.decode("PVCObi");
                    }
                }
                return new StringValue(listValue.join(separator));
            }
            // Removes a run of elements starting at start and returns them in a new list,
            // optionally writing further arguments from start onward. A negative start counts from
            // the end and is clamped at 0, and a start past the end becomes size; e.g. size 5 and
            // start -2 give 3. No arguments return an empty list.
            case 4: {
                if (list.isEmpty()) {
                    return new ListValue();
                }
                int start = (int) ArgumentChecks.toNumber(scope.evaluate(list.get(0)).toDouble());
                if (start < 0) {
                    start = Math.max(0, listValue.size() + start);
                } else if (start > listValue.size()) {
                    start = listValue.size();
                }
                int size = listValue.size();
                ListValue removed = new ListValue();
                // With a count, each pass reads and removes at index start, bounded by the size
                // taken before any removal; e.g. size 5, start 3, count 10 removes twice. A
                // negative count is treated as 0.
                if (list.size() > 1) {
                    int count = Math.max(0, (int) ArgumentChecks.toNumber(scope.evaluate(list.get(1)).toDouble()));
                    if (count > 0) {
                        for (int n = start; n < Math.min(size, start + count); n++) {
                            removed.add(listValue.get(start));
                            listValue.remove(start);
                        }
                    }
                    // Arguments from the third on are written with set at start, start+1 and so
                    // on; an ErrorValue among them throws IllegalArgumentException.
                    if (list.size() > 2) {
                        for (int n = 2; n < list.size(); n++) {
                            Value element = scope.evaluate(list.get(n));
                            if (element instanceof ErrorValue) {
                                throw new IllegalArgumentException(StringDecoder.decode("PVCObK"));
                            }
                            listValue.set(start + n + -2, element);
                        }
                    }
                } else {
                    // Without a count, every slot from start to the old end is collected into
                    // removed and then given null.
                    while (start < size) {
                        removed.add(listValue.get(start));
                        listValue.put(start, null);
                        start++;
                    }
                }
                return removed;
            }
            // Copies a range into a new list and leaves the receiver as it is; no arguments return
            // getSelf directly. Negative bounds count from the end and clamp at 0, others clamp at
            // size, and end defaults to size. E.g. size 5 with arguments -2 and -1 gives start 3
            // and end 4, so only index 3 is copied; a start at or past end yields an empty list.
            case 16: {
                ArgumentChecks.checkMaxArity(StringDecoder.decode("PVCObM"), 2, list);
                if (list.isEmpty()) {
                    return listValue.getSelf();
                }
                double end = listValue.size();
                double start = ArgumentChecks.toNumber(scope.evaluate(list.get(0)).toDouble());
                if (start < 0.0d) {
                    start = Math.max(start + end, 0.0d);
                } else {
                    start = Math.min(start, end);
                }
                if (list.size() == 2) {
                    double endArgument = ArgumentChecks.toNumber(scope.evaluate(list.get(1)).toDouble());
                    if (endArgument < 0.0d) {
                        end = Math.max(end + endArgument, 0.0d);
                    } else {
                        end = Math.min(end, endArgument);
                    }
                }
                ListValue slice = new ListValue();
                for (int n = (int) start; n < end; n++) {
                    slice.add(listValue.get(n));
                }
                return slice;
            }
            // Returns the lowest index at or after from whose element matches the target under
            // ArgumentChecks.isEqual (the target is UNDEFINED when none is given), or -1. A start
            // of at least size returns -1 at once, and a negative one counts from the end; e.g.
            // size 5 and -2 search from index 3.
            case 19: {
                ArgumentChecks.checkMaxArity(StringDecoder.decode("PVCOb1"), 2, list);
                Value target = Value.UNDEFINED;
                if (!list.isEmpty()) {
                    target = scope.evaluate(list.get(0));
                }
                double from = 0.0d;
                if (list.size() > 1) {
                    double start = ArgumentChecks.toNumber(scope.evaluate(list.get(1)).toDouble());
                    if (start >= listValue.size()) {
                        return new NumberValue(-1.0d);
                    }
                    if (start >= 0.0d) {
                        from = start;
                    } else {
                        from = ((double) listValue.size()) + start;
                    }
                }
                Iterator it = listValue.indices();
                while (it.hasNext()) {
                    int index = ((Integer) it.next()).intValue();
                    if (!(((double) index) < from) && ArgumentChecks.isEqual(listValue.get(index), target)) {
                        return new NumberValue((double) index);
                    }
                }
                return new NumberValue(-1.0d);
            }
            // Searches downward for the highest present index whose element matches. from defaults
            // to size-1, a NaN argument also gives size-1, and a negative one counts from the end,
            // e.g. size 5 and -2 start at index 3. If from is still below 0, the result is -1.
            case 6: {
                ArgumentChecks.checkMaxArity(StringDecoder.decode("PVCOby"), 2, list);
                Value target = Value.UNDEFINED;
                if (!list.isEmpty()) {
                    target = scope.evaluate(list.get(0));
                }
                double from = (double) (listValue.size() - 1);
                if (list.size() > 1) {
                    Value fromArgument = scope.evaluate(list.get(1));
                    if (Double.isNaN(fromArgument.toDouble().doubleValue())) {
                        from = (double) (listValue.size() - 1);
                    } else {
                        double number = ArgumentChecks.toNumber(fromArgument.toDouble().doubleValue());
                        if (number < 0.0d) {
                            number += (double) listValue.size();
                        }
                        from = number;
                    }
                }
                if (from < 0.0d) {
                    return new NumberValue(-1.0d);
                }
                for (int index = (int) Math.min((double) listValue.size(), from); index >= 0; index--) {
                    if (listValue.isPresent(index) && ArgumentChecks.isEqual(listValue.get(index), target)) {
                        return new NumberValue((double) index);
                    }
                }
                return new NumberValue(-1.0d);
            }
        }
    }

    /**
     * Folds the receiver with a callback called with the accumulator, element, index and list. A
     * second argument seeds the accumulator; without one, the element at the starting end seeds it
     * and the walk begins one step in. Takes one or two arguments, and a non-callable first
     * argument throws IllegalArgumentException.
     */
    public static Value reduce(ListValue listValue, Scope scope, List<Value> list, boolean forward) {
        Value value;
        String functionName = StringDecoder.decode("PVCObs");
        ArgumentChecks.checkMinArity(functionName, 1, list);
        ArgumentChecks.checkMaxArity(functionName, 2, list);
        Value callback = scope.evaluate(list.get(0));
        if (!(callback instanceof CallableValue)) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCObt"));
        }
        if (list.size() == 2) {
            value = scope.evaluate(list.get(1));
            if (value instanceof ErrorValue) {
                throw new IllegalArgumentException(StringDecoder.decode("PVCObo"));
            }
        } else if (listValue.size() != 0) {
            // null marks that no seed was given; it is replaced by the first element below.
            value = null;
        } else {
            // An empty list with no seed has nothing to start from, so this throws
            // IllegalStateException.
            throw new IllegalStateException(StringDecoder.decode("PVCObc"));
        }
        CallableValue callableValue = (CallableValue) callback;
        int size = listValue.size();
        // Forward runs index 0 to size-1 with step 1; backward runs size-1 to 0 with step -1.
        int index = forward ? 0 : size - 1;
        int end = forward ? size - 1 : 0;
        int step = forward ? 1 : -1;
        if (value == null) {
            value = listValue.get(index);
            index += step;
        }
        // (end - index) * step stays at or above 0 until index passes end in the walk direction.
        // E.g. backward with size 3 and no seed: element 2 seeds, indices 1 and 0 run, and at -1
        // the product is (0+1)*-1 = -1, so the loop stops.
        while ((end - index) * step >= 0) {
            // Absent indices are skipped and leave the accumulator unchanged.
            if (listValue.isPresent(index)) {
                value = callableValue.invoke(scope, Arrays.asList(value, listValue.get(index), new NumberValue((double) index), listValue));
                // An ErrorValue from the callback stops the fold with IllegalStateException.
                if (value instanceof ErrorValue) {
                    throw new IllegalStateException(StringDecoder.decode("PVCOb5"));
                }
            }
            index += step;
        }
        return value;
    }
}
