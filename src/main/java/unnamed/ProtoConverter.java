package unnamed;

import java.util.Iterator;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import crypto.strings.StringDecoder;

public final class ProtoConverter {

    // Reserved keys drop their first character and are looked up with the flag set.
    public static final int parseKey(@NonNull2 FieldNumbers numbers, @NonNull2 String key) {
        Intrinsics.checkNotNullParameter(numbers, StringDecoder.decode("PVCUZP"));
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode("PVCUZY"));
        boolean reserved = ReservedKeys.isReserved(key);
        if (reserved) {
            String substring = key.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode("PVCUZA"));
            return numbers.nameNumber(substring, true);
        } else {
            return numbers.nameNumber(key, false);
        }
    }

    @NonNull2
    public static final ProtoTypes.Struct.Builder toStruct(@NonNull2 StructNode struct, @NonNull2 FieldNumbers numbers) {
        Intrinsics.checkNotNullParameter(struct, StringDecoder.decode("PVCUZO"));
        Intrinsics.checkNotNullParameter(numbers, StringDecoder.decode("PVCUZB"));
        ProtoTypes.Struct.Builder structBuilder = ProtoTypes.Struct.newBuilder();
        // Only the struct name goes through parseKey; field keys below use number() directly, so
        // reserved-key stripping never applies to them.
        structBuilder.setName(parseKey(numbers, struct.name));

        // Fields are written in the map's iteration order, so output order is only stable if that
        // map's order is.
        Iterator iterator = struct.fields.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            ValueNode entryValue = (ValueNode) entry.getValue();
            ProtoTypes.Struct.FieldEntry.Builder entryBuilder = ProtoTypes.Struct.FieldEntry.newBuilder();
            entryBuilder.setKey(numbers.number(key));
            entryBuilder.setValue(toValue(entryValue, numbers).build());
            structBuilder.addFields(entryBuilder);
        }

        return structBuilder;
    }


    @NonNull2
    public static final ProtoTypes.Struct.FieldEntry.Value.Builder toValue(@NonNull2 ValueNode node, @NonNull2 FieldNumbers numbers) {
        Intrinsics.checkNotNullParameter(node, StringDecoder.decode("PVCUZk"));
        Intrinsics.checkNotNullParameter(numbers, StringDecoder.decode("PVCUZH"));
        ProtoTypes.Struct.FieldEntry.Value.Builder builder = ProtoTypes.Struct.FieldEntry.Value.newBuilder();
        if (node instanceof ValueNode.Int32Node) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.INT32);
            builder.setIntValue(((ValueNode.Int32Node) node).value);
            return builder;
        } else if (node instanceof ValueNode.Int64Node) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.INT64);
            // Signed, unsigned and fixed kinds all share the long intValue field, so only Kind
            // tells them apart.
            builder.setIntValue(((ValueNode.Int64Node) node).value);
            return builder;
        } else if (node instanceof ValueNode.UInt32Node) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.UINT32);
            builder.setIntValue(((ValueNode.UInt32Node) node).value);
            return builder;
        } else if (node instanceof ValueNode.UInt64Node) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.UINT64);
            builder.setIntValue(((ValueNode.UInt64Node) node).value);
            return builder;
        } else if (node instanceof ValueNode.FixedNode) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.FIXED);
            builder.setIntValue(((ValueNode.FixedNode) node).value);
            return builder;
        } else if (node instanceof ValueNode.DoubleNode) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.DOUBLE);
            builder.setDoubleValue(((ValueNode.DoubleNode) node).value);
            return builder;
        } else if (node instanceof ValueNode.FloatNode) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.FLOAT);
            builder.setFloatValue(((ValueNode.FloatNode) node).value);
            return builder;
        } else if (node instanceof ValueNode.BoolNode) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.BOOL);
            // Booleans are stored as 1 or 0 in intValue.
            builder.setIntValue(((ValueNode.BoolNode) node).value ? 1L : 0L);
            return builder;
        } else if (node instanceof ValueNode.Uint8Node) {
            // Unsigned values are stored widened and marked with the flag.
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.INT32);
            // The mask undoes sign extension, so a byte of -1 is stored as 255. Each width goes
            // under the next wider kind.
            builder.setIntValue(((ValueNode.Uint8Node) node).value & 0x0FFL);
            builder.setFlags(FlagFields.finalFlag.encode(true));
            return builder;
        } else if (node instanceof ValueNode.Uint16Node) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.UINT32);
            builder.setIntValue(((ValueNode.Uint16Node) node).value & 0x0FFFFL);
            builder.setFlags(FlagFields.finalFlag.encode(true));
            return builder;
        } else if (node instanceof ValueNode.Uint32Node) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.UINT64);
            // A Uint32 of -1 becomes 4294967295, which only fits the long range, hence UINT64.
            builder.setIntValue(((ValueNode.Uint32Node) node).value & 0x0FFFFFFFFL);
            builder.setFlags(FlagFields.finalFlag.encode(true));
            return builder;
        } else if (node instanceof ValueNode.Uint64Node) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.FIXED);
            // No mask is needed because all 64 bits already fit the long; values above
            // Long.MAX_VALUE are held as negative longs.
            builder.setIntValue(((ValueNode.Uint64Node) node).value);
            builder.setFlags(FlagFields.finalFlag.encode(true));
            return builder;
        } else if (node instanceof ValueNode.StringNode) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.STRING);
            // Only the string's number from the table is stored, never the text.
            builder.setStringIndex(numbers.number(((ValueNode.StringNode) node).value));
            return builder;
        } else if (node instanceof ValueNode.StructRefNode) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.STRUCT);
            builder.setTypeIndex(parseKey(numbers, ((ValueNode.StructRefNode) node).typeName));
            return builder;
        } else if (node instanceof ValueNode.NamedRefNode) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.STRUCT);
            builder.setTypeIndex(parseKey(numbers, ((ValueNode.NamedRefNode) node).typeName));
            // Only named references carry the optional marker; plain struct references never set
            // it.
            builder.setOptional(((ValueNode.NamedRefNode) node).optional);
            return builder;
        } else if (node instanceof ValueNode.EnumNode) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.ENUM);
            builder.setTypeIndex(parseKey(numbers, ((ValueNode.EnumNode) node).typeName));
            // The enum type goes through parseKey but the value name does not, so value names are
            // never treated as reserved.
            builder.setEnumValueIndex(numbers.number(((ValueNode.EnumNode) node).valueName));
            return builder;
        } else if (node instanceof ValueNode.MessageNode) {
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.MESSAGE);
            builder.setMessage(toStruct(((ValueNode.MessageNode) node).message, numbers).build());
            return builder;
        } else if (node instanceof ValueNode.ListNode) {
            // Items are added in list order, and an empty list yields a LIST value with no
            // entries.
            builder.setKind(ProtoTypes.Struct.FieldEntry.Value.Kind.LIST);
            Iterator iterator = ((ValueNode.ListNode) node).items.iterator();

            while (iterator.hasNext()) {
                ValueNode listItem = (ValueNode) iterator.next();
                builder.addValues(toValue(listItem, numbers));
            }

            return builder;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
