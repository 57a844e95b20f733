/*
 * Static helpers that build Transformer objects. Each passes its arguments to one factory method
 * of a Transformer class or returns a shared instance of one. The class holds no state. Only
 * switchOnMap does work of its own: it turns a map into parallel arrays of conditions and
 * transformers and hands them to SwitchTransformer.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

import crypto.strings.StringDecoder;

/**
 * Static factory methods for Transformer instances.
 */
public class FunctionFactory {

    public static <T> Transformer<T, T> ofPredicate(final Action<? super T> predicate) {
        return ActionTransformer.forAction(predicate);
    }

    public static <I, O> Transformer<I, O> ofSupplier(final ValueFactory<? extends O> factory) {
        return SupplierTransformer.forSupplier(factory);
    }

    public static <T> Transformer<T, Boolean> predicateToBoolean(final Condition<? super T> predicate) {
        return ConditionTransformer.forCondition(predicate);
    }

    public static <T> Transformer<T, T> chain(final Collection<? extends Transformer<? super T, ? extends T>> functions) {
        return ChainedTransformer.ofCollection(functions);
    }

    /**
     * Varargs form of chain, handed to ChainedTransformer as an array.
     */
    public static <T> Transformer<T, T> chainArray(final Transformer<? super T, ? extends T>... functions) {
        return ChainedTransformer.ofArray(functions);
    }

    public static <T> Transformer<T, T> identityFunction() {
        return IdentityTransformer.IDENTITY;
    }

    public static <I, O> Transformer<I, O> constant(final O constantToReturn) {
        return ConstantTransformer.ofValue(constantToReturn);
    }

    public static <I, O> Transformer<I, O> nullOutput() {
        return NullOutputTransformer.NULL_OUTPUT;
    }

    public static <T> Transformer<T, T> ifThen(final Condition<? super T> predicate,
            final Transformer<? super T, ? extends T> truePath) {
        return ConditionalTransformer.ifThen(predicate, truePath);
    }

    public static <I, O> Transformer<I, O> ifThenElse(final Condition<? super I> predicate,
            final Transformer<? super I, ? extends O> truePath,
            final Transformer<? super I, ? extends O> falsePath) {
        return ConditionalTransformer.ifThenElse(predicate, truePath, falsePath);
    }

    public static <T> Transformer<Class<? extends T>, T> classToName() {
        return InstantiatingTransformer.NO_ARGS;
    }

    public static <T> Transformer<Class<? extends T>, T> instantiate(final Class<?>[] types, final Object[] args) {
        return InstantiatingTransformer.withArgs(types, args);
    }

    public static <I, O> Transformer<I, O> invokeMethod(final String methodName) {
        // invokeMethodWith with null for both the parameter types and the arguments.
        return MethodInvokingTransformer.forMethod(methodName, null, null);
    }

    public static <I, O> Transformer<I, O> invokeMethodWith(final String methodName, final Class<?>[] paramTypes,
            final Object[] args) {
        return MethodInvokingTransformer.forMethod(methodName, paramTypes, args);
    }

    public static <I, O> Transformer<I, O> switchOn(final Map<? super I, ? extends O> map) {
        return MapLookupTransformer.forMap(map);
    }

    public static <T> Transformer<T, T> ignoreInput() {
        return NoOpTransformer.NO_OP;
    }

    public static <I, O> Transformer<I, O> forwardFunction() {
        return ConstantTransformer.EMPTY_CONSTANT;
    }

    public static <T> Transformer<T, String> toStringFunction() {
        // An unchecked cast of the one shared instance to this call's T.
        return (Transformer<T, String>) StringValueTransformer.STRING_VALUE;
    }

    /**
     * Builds a switch from a map of keys to transformers; the entry under the null key, if any,
     * is used as the default.
     */
    public static <I, O> Transformer<I, O> switchOnMap(final Map<I, Transformer<I, O>> preMap) {
        // A null map is rejected with NullPointerException before anything else happens.
        if (preMap == null) {
            throw new NullPointerException(StringDecoder.decode("PVC9uD"));
        }

        // remove(null) takes the default out of the caller's own map, so that map has no null key
        // afterwards; when there was no null entry, the default is null.
        final Transformer<I, O> defaultFunction = preMap.remove(null);
        final int size = preMap.size();
        @SuppressWarnings("unchecked")
        final Transformer<I, O>[] transformers = new Transformer[size];
        @SuppressWarnings("unchecked")
        final Condition<I>[] preicates = new Condition[size];
        int i = 0;
        // Entries are copied in the map's iteration order, with index i pairing an equality
        // condition on the key with its transformer. For example, {null: d, "a": t} gives one
        // condition, equalTo("a"), with t, and d as the default.
        for (final Map.Entry<I, Transformer<I, O>> entry : preMap.entrySet()) {
            preicates[i] = EqualityCondition.equalTo(entry.getKey());
            transformers[i] = entry.getValue();
            i++;
        }
        return SwitchTransformer.ofArrays(preicates, transformers, defaultFunction);
    }

    @Deprecated
    public static <I, O> Transformer<I, O> ifThenElseDeprecated(final Condition<? super I> predicate,
            final Transformer<? super I, ? extends O> trueFunction,
            final Transformer<? super I, ? extends O> falseFunction) {
        // Built as a one-branch switch whose default is the false function.
        return SwitchTransformer.ofArrays(new Condition[]{predicate}, new Transformer[]{trueFunction}, falseFunction);
    }

    public static <I, O> Transformer<I, O> switchWithPredicates(final Map<Condition<I>, Transformer<I, O>> objPreMap) {
        return SwitchTransformer.ofMap(objPreMap);
    }

    public static <I, O> Transformer<I, O> switchArrays(Condition<? super I>[] predicates,
            Transformer<? super I, ? extends O>[] fs) {
        // Same as switchArraysWithDefault with a null default transformer.
        return SwitchTransformer.ofArrays(predicates, fs, null);
    }

    public static <I, O> Transformer<I, O> switchArraysWithDefault(Condition<? super I>[] predicates,
            Transformer<? super I, ? extends O>[] fs,
            Transformer<? super I, ? extends O> defaultFunction) {
        return SwitchTransformer.ofArrays(predicates, fs, defaultFunction);
    }

}
