/*
 * Decodes protocol buffer wire-format data from a byte array. Methods take a start position and
 * return the position just past what they consumed. A decoded scalar is left in the
 * DecoderRegisters fields intValue, longValue or objectValue, and collections or UnknownFields
 * passed in receive repeated values. Because of this, a caller must read the register before the
 * next decode call overwrites it. A tag is field number << 3 | wire type. Malformed input is
 * reported by throwing zzbk from its factory methods.
 */
package unnamed;

import com.google.android.gms.internal.places.zzbk;

import java.io.IOException;
import java.util.List;

import protection.strings.StringDecoder;

public final class WireDecoder {
    /**
     * Decodes a repeated, unpacked int32 field whose first tag the caller has already consumed. If
     * the following tag differs, it returns the position before that tag, so the caller reads that
     * tag again.
     */
    public static int decodeVarint32List(int tag, byte[] data, int position, int limit, ProtoList<?> list, DecoderRegisters registers) {
        IntList intList = (IntList) list;
        int next = decodeVarint32(data, position, registers);
        intList.addInt(registers.intValue);
        // Keep reading while the following tag repeats the same field.
        while (next < limit) {
            int afterTag = decodeVarint32(data, next, registers);
            if (tag != registers.intValue) {
                break;
            }
            next = decodeVarint32(data, afterTag, registers);
            intList.addInt(registers.intValue);
        }
        return next;
    }

    public static int decodeUnknownField(int tag, byte[] data, int position, int limit, UnknownFields unknownFields, DecoderRegisters registers) throws zzbk {
        // Field number 0 is rejected via zzbk.c().
        if (tag >>> 3 != 0) {
            // The low three bits of the tag hold the wire type.
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType == 1) {
                    // Wire type 1 holds 8 little-endian bytes, stored as a long.
                    unknownFields.storeField(tag, decodeFixed64(data, position));
                    position += 8;
                } else if (wireType == 2) {
                    int start = decodeVarint32(data, position, registers);
                    int length = registers.intValue;
                    if (length < 0) {
                        throw zzbk.b();
                    }
                    // The length is checked against the end of data rather than against limit.
                    if (length > data.length - start) {
                        throw zzbk.a();
                    }
                    if (length == 0) {
                        // A zero length stores the shared EMPTY instance instead of copying bytes.
                        unknownFields.storeField(tag, ImmutableBytes.EMPTY);
                    } else {
                        unknownFields.storeField(tag, ImmutableBytes.copyFrom(data, start, length));
                    }
                    return start + length;
                } else if (wireType == 3) {
                    UnknownFields group = new UnknownFields();
                    // Tag that closes this group: same field number, wire type 4.
                    int endTag = (tag & -8) | 4;
                    // Starts at 0, which can never equal endTag because endTag always has bit 2
                    // set, so input that ends before any tag fails the check below.
                    int groupTag = 0;
                    while (true) {
                        if (position >= limit) {
                            break;
                        }
                        int afterTag = decodeVarint32(data, position, registers);
                        groupTag = registers.intValue;
                        if (groupTag == endTag) {
                            position = afterTag;
                            break;
                        }
                        // Nested fields, including inner groups, are collected recursively into
                        // the group's own UnknownFields.
                        position = decodeUnknownField(groupTag, data, afterTag, limit, group, registers);
                    }
                    // Fails if limit was reached without the end tag or if a nested field ran past
                    // limit.
                    if (position <= limit && groupTag == endTag) {
                        unknownFields.storeField(tag, group);
                        return position;
                    }
                    throw zzbk.e();
                } else if (wireType == 5) {
                    unknownFields.storeField(tag, decodeFixed32(data, position));
                    position += 4;
                } else {
                    // Wire types 4, 6 and 7 reach here, so an unmatched end-group tag is also
                    // rejected.
                    throw zzbk.c();
                }
                return position;
            }
            // Wire type 0: the value is read as a 64-bit varint and stored as a long.
            int next = decodeVarint64(data, position, registers);
            unknownFields.storeField(tag, registers.longValue);
            return next;
        }
        throw zzbk.c();
    }

    /**
     * Works like decodeUnknownField but stores nothing and only returns the position past the
     * field. Groups are skipped recursively until their end tag.
     */
    public static int skipField(int tag, byte[] data, int position, int limit, DecoderRegisters registers) throws zzbk {
        int end;
        if (tag >>> 3 != 0) {
            int wireType = tag & 7;
            if (wireType == 0) {
                return decodeVarint64(data, position, registers);
            }
            if (wireType == 1) {
                return position + 8;
            }
            if (wireType == 2) {
                // Returns the position after the length prefix plus the length, with no bounds
                // check.
                return decodeVarint32(data, position, registers) + registers.intValue;
            }
            if (wireType == 3) {
                int endTag = (tag & -8) | 4;
                int groupTag = 0;
                while (true) {
                    if (position >= limit) {
                        break;
                    }
                    position = decodeVarint32(data, position, registers);
                    groupTag = registers.intValue;
                    if (groupTag == endTag) {
                        break;
                    }
                    position = skipField(groupTag, data, position, limit, registers);
                }
                end = position;
                if (end > limit || groupTag != endTag) {
                    throw zzbk.e();
                }
                return end;
            } else if (wireType == 5) {
                return position + 4;
            } else {
                throw zzbk.c();
            }
        } else {
            throw zzbk.c();
        }
    }

    /**
     * Continues a varint whose first byte, passed as a signed byte value, had its high bit set.
     * position points at the second byte. Each byte adds 7 bits, and a non-negative byte ends the
     * varint. For example, bytes 0xAC 0x02 give 44 | 2 << 7 = 300, and the method returns position
     * + 1.
     */
    public static int decodeVarint32Tail(int firstByte, byte[] data, int position, DecoderRegisters registers) {
        byte b1 = data[position];
        int value1 = firstByte & 127;
        int next = position + 1;
        if (b1 >= 0) {
            registers.intValue = value1 | (b1 << 7);
            return next;
        }
        int value2 = value1 | ((b1 & Byte.MAX_VALUE) << 7);
        int next2 = position + 2;
        byte b2 = data[next];
        if (b2 >= 0) {
            registers.intValue = value2 | (b2 << 14);
            return next2;
        }
        int value3 = value2 | ((b2 & Byte.MAX_VALUE) << 14);
        int next3 = position + 3;
        byte b3 = data[next2];
        if (b3 >= 0) {
            registers.intValue = value3 | (b3 << 21);
            return next3;
        }
        int value4 = value3 | ((b3 & Byte.MAX_VALUE) << 21);
        next = position + 4;
        byte b4 = data[next3];
        if (b4 >= 0) {
            // Of the fifth byte only the low 4 bits fit in an int; shifting by 28 discards its
            // higher bits.
            registers.intValue = value4 | (b4 << 28);
            return next;
        }
        int value5 = value4 | ((b4 & Byte.MAX_VALUE) << 28);
        // Bytes beyond 32 bits are skipped until the last one of the varint.
        while (true) {
            int following = next + 1;
            if (data[next] >= 0) {
                registers.intValue = value5;
                return following;
            }
            next = following;
        }
    }

    /**
     * Repeated message counterpart of decodeVarint32List. Each element is decoded by
     * decodeMessageField, and the method stops before the first tag that differs.
     */
    public static int decodeMessageList(Schema<?> schema, int tag, byte[] data, int position, int limit, ProtoList<?> list, DecoderRegisters registers) throws IOException {
        int next = decodeMessageField(schema, data, position, limit, registers);
        ((List) list).add(registers.objectValue);
        while (next < limit) {
            int afterTag = decodeVarint32(data, next, registers);
            if (tag != registers.intValue) {
                break;
            }
            next = decodeMessageField(schema, data, afterTag, limit, registers);
            ((List) list).add(registers.objectValue);
        }
        return next;
    }

    /**
     * Parses a group into a fresh message until parseMessage meets endGroup, then makes the
     * message immutable and places it in objectValue.
     */
    public static int decodeGroupField(Schema schema, byte[] data, int position, int limit, int endGroup, DecoderRegisters registers) throws IOException {
        MessageSchema messageSchema = (MessageSchema) schema;
        Object message = messageSchema.newInstance();
        int next = messageSchema.parseMessage(message, data, position, limit, endGroup, registers);
        messageSchema.makeImmutable(message);
        registers.objectValue = message;
        return next;
    }

    public static int decodeMessageField(Schema schema, byte[] data, int position, int limit, DecoderRegisters registers) throws IOException {
        // Fast path: a non-negative first byte is the whole length; a negative one is handed to
        // decodeVarint32Tail.
        int next = position + 1;
        int length = data[position];
        if (length < 0) {
            next = decodeVarint32Tail(length, data, next, registers);
            length = registers.intValue;
        }
        // Unlike decodeBytes, the length must fit before limit, so a nested message cannot read
        // past its enclosing bound.
        if (length >= 0 && length <= limit - next) {
            Object message = schema.newInstance();
            int end = next + length;
            // Merging is bounded to [next, end), so the embedded message sees only its own bytes.
            schema.mergeFrom(message, data, next, end, registers);
            schema.makeImmutable(message);
            registers.objectValue = message;
            return end;
        }
        throw zzbk.a();
    }

    public static int decodeFixed32(byte[] data, int position) {
        // Little-endian; & 255 stops sign extension. For example, bytes 78 56 34 12 (hex) give
        // 0x12345678.
        return ((data[position + 3] & 255) << 24) | (data[position] & 255) | ((data[position + 1] & 255) << 8) | ((data[position + 2] & 255) << 16);
    }

    public static int decodePackedVarint32List(byte[] data, int position, ProtoList<?> list, DecoderRegisters registers) throws IOException {
        IntList intList = (IntList) list;
        position = decodeVarint32(data, position, registers);
        // Values are read up to the byte count given in the prefix.
        int end = registers.intValue + position;
        while (position < end) {
            position = decodeVarint32(data, position, registers);
            intList.addInt(registers.intValue);
        }
        // If the last varint runs past end, position overshoots and the data is rejected.
        if (position == end) {
            return position;
        }
        throw zzbk.a();
    }

    public static int decodeVarint32(byte[] data, int position, DecoderRegisters registers) {
        int next = position + 1;
        byte first = data[position];
        // Values 0 to 127 fit in one byte and skip the tail decoder.
        if (first >= 0) {
            registers.intValue = first;
            return next;
        }
        return decodeVarint32Tail(first, data, next, registers);
    }

    public static int decodeVarint64(byte[] data, int position, DecoderRegisters registers) {
        int next = position + 1;
        // Widened to long, so a byte such as 0x80 becomes -128, and & 127 then keeps its low 7
        // bits.
        long first = data[position];
        if (first >= 0) {
            registers.longValue = first;
            return next;
        }
        int index = next + 1;
        byte current = data[next];
        // For example, 0x80 0x01 gives 0 | 1 << 7 = 128; since 0x01 is non-negative the loop is
        // skipped and position + 2 is returned.
        long value = (first & 127) | ((current & Byte.MAX_VALUE) << 7);
        int shift = 7;
        while (current < 0) {
            int following = index + 1;
            current = data[index];
            shift += 7;
            // Cast to long before shifting so that bits beyond 31 are kept.
            value |= ((long) (current & Byte.MAX_VALUE)) << shift;
            index = following;
        }
        registers.longValue = value;
        return index;
    }

    public static long decodeFixed64(byte[] data, int position) {
        byte b0 = data[position];
        byte b1 = data[position + 1];
        byte b2 = data[position + 2];
        byte b3 = data[position + 3];
        byte b4 = data[position + 4];
        byte b5 = data[position + 5];
        // Little-endian, assembled from 8 bytes in the same way as decodeFixed32.
        return (b0 & 255L) | ((b1 & 255L) << 8) | ((b2 & 255L) << 16) | ((b3 & 255L) << 24) | ((b4 & 255L) << 32) | ((b5 & 255L) << 40) | ((data[position + 6] & 255L) << 48) | ((data[position + 7] & 255L) << 56);
    }

    public static double decodeDouble(byte[] data, int position) {
        // Reinterprets the raw 64 bits as an IEEE 754 double; decodeFloat does the same with 32
        // bits.
        return Double.longBitsToDouble(decodeFixed64(data, position));
    }

    public static int decodeString(byte[] data, int position, DecoderRegisters registers) throws zzbk {
        int start = decodeVarint32(data, position, registers);
        int length = registers.intValue;
        if (length < 0) {
            throw zzbk.b();
        }
        // A zero length stores the decoded constant and returns without reading any bytes.
        if (length == 0) {
            registers.objectValue = StringDecoder.decode("PVCAWv");
            return start;
        }
        // Decodes with the String constructor using ProtoCharsets.UTF_8; the length is not
        // compared with the array size here.
        registers.objectValue = new String(data, start, length, ProtoCharsets.UTF_8);
        return start + length;
    }

    public static float decodeFloat(byte[] data, int position) {
        return Float.intBitsToFloat(decodeFixed32(data, position));
    }

    public static int decodeStringRequireUtf8(byte[] data, int position, DecoderRegisters registers) throws zzbk {
        position = decodeVarint32(data, position, registers);
        int length = registers.intValue;
        if (length < 0) {
            throw zzbk.b();
        }
        if (length == 0) {
            registers.objectValue = StringDecoder.decode("PVCAWC");
            return position;
        }
        // Differs from decodeString in going through Utf8Util.decodeUtf8 instead of the String
        // constructor.
        registers.objectValue = Utf8Util.decodeUtf8(data, position, length);
        return position + length;
    }

    public static int decodeBytes(byte[] data, int position, DecoderRegisters registers) throws zzbk {
        position = decodeVarint32(data, position, registers);
        int length = registers.intValue;
        if (length < 0) {
            throw zzbk.b();
        }
        // The check runs before the empty case, so zero length passes it and takes the shared
        // EMPTY value without a copy.
        if (length <= data.length - position) {
            if (length == 0) {
                registers.objectValue = ImmutableBytes.EMPTY;
                return position;
            }
            registers.objectValue = ImmutableBytes.copyFrom(data, position, length);
            return position + length;
        }
        throw zzbk.a();
    }
}
