package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import crypto.strings.StringDecoder;

@SourceDebugInfo("SMAP\nFlagDelegatesImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FlagDelegatesImpl.kt\nkotlin/metadata/internal/FlagDelegatesImplKt\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,88:1\n1563#2:89\n1634#2,3:90\n1563#2:93\n1634#2,3:94\n1563#2:97\n1634#2,3:98\n*S KotlinDebug\n*F\n+ 1 FlagDelegatesImpl.kt\nkotlin/metadata/internal/FlagDelegatesImplKt\n*L\n50#1:89\n50#1:90,3\n53#1:93\n53#1:94,3\n56#1:97\n56#1:98,3\n*E\n")
public final class FlagDelegatesKt {
    @NonNull2
    public static final FieldDelegate<ClassNode> classFlagsDelegate(@NonNull2 FlagSet flagSet) {
        Intrinsics.checkNotNullParameter(flagSet, StringDecoder.decode("PVC9Iy"));
        return new FieldDelegate<>(ClassFlagsAccessor.instance, flagSet);
    }

    @NonNull2
    public static final FieldDelegate<ConstructorNode> constructorFlagsDelegate(@NonNull2 FlagSet flagSet) {
        Intrinsics.checkNotNullParameter(flagSet, StringDecoder.decode("PVC9IN"));
        return new FieldDelegate<>(ConstructorFlagsAccessor.instance, flagSet);
    }

    @NonNull2
    public static final FieldDelegate<FunctionNode> functionFlagsDelegate(@NonNull2 FlagSet flagSet) {
        Intrinsics.checkNotNullParameter(flagSet, StringDecoder.decode("PVC9Ip"));
        return new FieldDelegate<>(FunctionFlagsAccessor.instance, flagSet);
    }

    @NonNull2
    public static final <Node> EnumDelegate<Node, QuaternaryEnumValue> quaternaryEnumDelegate(@NonNull2 ValueBinding<Node, Integer> binding) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode("PVC9I0"));
        BitField bitField = FlagFields.quaternaryEnum;
        // Throws if the static bit field is still null, before the delegate can hold it.
        Intrinsics.checkNotNullExpressionValue(bitField, StringDecoder.decode("PVC9I6"));
        EnumSpec createSpec = QuaternaryEnumValue.createSpec();
        Iterable iterable = QuaternaryEnumValue.ALL;
        // Sized from the iterable when its size is known, otherwise 10, so the list does not
        // regrow.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // The flag list follows the order of ALL, so position i holds the flag of the i-th
            // value; the spec and list must stay aligned.
            arrayList.add(((QuaternaryEnumValue) it.next()).flag);
        }
        // The three enum delegates differ only in which bit field and enum class supply these
        // arguments.
        return new EnumDelegate<>(binding, bitField, createSpec, arrayList);
    }

    @NonNull2
    public static final <Node> EnumDelegate<Node, SecondaryEnumValue> secondaryEnumDelegate(@NonNull2 ValueBinding<Node, Integer> binding) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode("PVC9Ir"));
        BitField bitField = FlagFields.secondaryEnum;
        Intrinsics.checkNotNullExpressionValue(bitField, StringDecoder.decode("PVC9ID"));
        EnumSpec createSpec = SecondaryEnumValue.createSpec();
        Iterable iterable = SecondaryEnumValue.ALL;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((SecondaryEnumValue) it.next()).flag);
        }
        return new EnumDelegate<>(binding, bitField, createSpec, arrayList);
    }

    @NonNull2
    public static final FieldDelegate<ParameterNode> parameterFlagsDelegate(@NonNull2 FlagSet flagSet) {
        Intrinsics.checkNotNullParameter(flagSet, StringDecoder.decode("PVC9IL"));
        return new FieldDelegate<>(ParameterFlagsAccessor.instance, flagSet);
    }

    @NonNull2
    public static final FieldDelegate<PropertyNode> propertyFlagsDelegate(@NonNull2 FlagSet flagSet) {
        Intrinsics.checkNotNullParameter(flagSet, StringDecoder.decode("PVC9IW"));
        return new FieldDelegate<>(PropertyFlagsAccessor.instance, flagSet);
    }

    @NonNull2
    public static final FieldDelegate<TypeParameterNode> typeParameterFlagsDelegate(@NonNull2 FlagSet flagSet) {
        Intrinsics.checkNotNullParameter(flagSet, StringDecoder.decode("PVC9IQ"));
        return new FieldDelegate<>(TypeParameterFlagsAccessor.instance, flagSet);
    }

    @NonNull2
    public static final FieldDelegate<KmTypeNode> typeFlagsDelegate(@NonNull2 FlagSet flagSet) {
        Intrinsics.checkNotNullParameter(flagSet, StringDecoder.decode("PVC9Iz"));
        return new FieldDelegate<>(KmTypeFlagsAccessor.instance, flagSet);
    }

    @NonNull2
    public static final FieldDelegate<ContractNode> contractFlagsDelegate(@NonNull2 FlagSet flagSet) {
        Intrinsics.checkNotNullParameter(flagSet, StringDecoder.decode("PVC9Iq"));
        return new FieldDelegate<>(ContractFlagsAccessor.instance, flagSet);
    }

    @NonNull2
    public static final <Node> EnumDelegate<Node, PrimaryEnumValue> primaryEnumDelegate(@NonNull2 ValueBinding<Node, Integer> binding) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode("PVC9Ia"));
        BitField bitField = FlagFields.primaryEnum;
        Intrinsics.checkNotNullExpressionValue(bitField, StringDecoder.decode("PVC9Im"));
        EnumSpec createSpec = PrimaryEnumValue.createSpec();
        Iterable iterable = PrimaryEnumValue.ALL;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((PrimaryEnumValue) it.next()).flag);
        }
        return new EnumDelegate<>(binding, bitField, createSpec, arrayList);
    }
}
