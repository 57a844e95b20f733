/*
 * Converts between Java strings and UTF-8 bytes for buffers with or without an accessible backing
 * array. The instance methods decodeUtf8 and encodeUtf8 pick between the array helpers, which
 * index the backing array directly, and the buffer helpers, which go through absolute get and put;
 * encodedLength sizes output with utf8Length and utf8LengthFrom. The decoders and encoders first
 * copy a leading ASCII run one byte per char, then switch to a general loop for two-, three- and
 * four-byte sequences. Unpaired surrogates raise UnpairedSurrogateException, and truncated input
 * or too little output space raises an exception.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import crypto.strings.StringDecoder;

public final class Utf8Codec extends Utf8Processor {

    public Utf8Codec() {
        super(0);
    }

    /**
     * Counts the UTF-8 bytes as the char count plus the extra bytes each char needs; for example
     * "aé€" gives 3 + 1 + 2 = 6.
     */
    public static int utf8Length(CharSequence charSequence) {
        // U+0000 - U+007F -> 1 byte
        // U+0080 - U+07FF -> 2 bytes
        // U+0800 - U+FFFF -> 3 bytes
        // U+10000-U+10FFFF -> 4 bytes

        int charLength = charSequence.length();

        // Skips the ASCII prefix, which needs no bytes beyond its char count.
        int a;
        for (a = 0; a < charLength; a++) {
            if (charSequence.charAt(a) >= 128) {
                break;
            }
        }

        int packedLength = charLength;
        while (a < charLength) {
            char char1 = charSequence.charAt(a);
            // From the first char at or above U+0800, utf8LengthFrom counts the rest, including
            // surrogate pairs.
            if (char1 >= 2048) {
                packedLength += utf8LengthFrom(charSequence, a);
                break;
            }
            // Adds 1 for chars in U+0080..U+07FF: 127 - char1 is negative there, so its sign bit
            // shifted down is 1, and it is 0 for ASCII.
            packedLength += (127 - char1) >>> 31;
            a += 1;
        }

        // The total can only fall below charLength if the int sum wrapped; adding 2^32 reports the
        // sum as it would be without wrapping.
        if (packedLength < charLength) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCkE8") + (packedLength + 4294967296L));
        }

        return packedLength;
    }

    /**
     * Decodes size bytes starting at index and returns a String of as many chars as those bytes
     * encode.
     */
    public static String decodeUtf8Array(byte[] bytes, int index, int size) {
        // ORing the three values sets the sign bit if any is negative, so one test catches a
        // negative index, a negative size or a range past the end; for example length 10, index 8,
        // size 5 gives 10 - 8 - 5 = -3.
        if ((index | size | bytes.length - index - size) < 0) {
            Object[] objs = {bytes.length, index, size};
            throw new ArrayIndexOutOfBoundsException(String.format(StringDecoder.decode("PVCkEn"), objs));
        }

        int offsetLimit = index + size;
        // No sequence yields more chars than bytes (four bytes give two chars), so size chars
        // always suffice, and the String is cut to q at the end.
        char[] dst = new char[size];

        int a = 0;
        // leading ASCII bytes map directly to chars
        while (index < offsetLimit) {
            int b = bytes[index];
            // A negative signed byte is a lead or continuation byte, which ends the ASCII run.
            if (b < 0) {
                break;
            }
            index += 1;
            dst[a++] = (char) b;
        }
        int q = a;
        int offset = index;

        while (offset < offsetLimit) {
            byte b = bytes[offset++];
            // After an ASCII byte, an inner loop copies the rest of that ASCII run without going
            // back through the branch tests.
            if (b >= 0) {
                dst[q++] = (char) b;
                while (offset < offsetLimit) {
                    b = bytes[offset];
                    if (b < 0) {
                        break;
                    }
                    offset += 1;
                    dst[q++] = (char) b;
                }
            } else if (Utf8Processor.DecodeHelper.isTwoByteLead(b)) {
                // The lead byte is already consumed, so one more byte must lie before offsetLimit.
                if (offset >= offsetLimit) {
                    throw new IllegalArgumentException(StringDecoder.decode("PVCkEe"));
                }

                byte b1 = bytes[offset++];
                Utf8Processor.DecodeHelper.decodeTwoBytes(b, b1, dst, q++);
            } else if (Utf8Processor.DecodeHelper.isThreeByteLead(b)) {
                // Two more bytes are needed: with offsetLimit 10 the lead can sit at 7 at most,
                // leaving offset 8.
                if (offset >= offsetLimit - 1) {
                    throw new IllegalArgumentException(StringDecoder.decode("PVCkEe"));
                }

                byte b2 = bytes[offset++];
                byte b1 = bytes[offset++];
                Utf8Processor.DecodeHelper.decodeThreeBytes(b, b2, b1, dst, q++);
            } else {
                // Three more bytes must remain after the lead.
                if (offset >= offsetLimit - 2) {
                    throw new IllegalArgumentException(StringDecoder.decode("PVCkEe"));
                }

                byte b3 = bytes[offset++];
                byte b2 = bytes[offset++];
                byte b1 = bytes[offset++];
                Utf8Processor.DecodeHelper.decodeFourBytes(b, b3, b2, b1, dst, q++);
                // A code point above U+FFFF takes a surrogate pair in UTF-16, so two slots of dst
                // are used.
                q += 1;
            }
        }

        return new String(dst, 0, q);
    }

    /**
     * Same algorithm as decodeUtf8Array, but it reads with absolute get(int), so the buffer's
     * position is left unchanged and bounds are checked against limit().
     */
    public static String decodeUtf8Buffer(ByteBuffer buffer, int index, int size) {
        if ((index | size | buffer.limit() - index - size) < 0) {
            Object[] objs = {buffer.limit(), index, size};
            throw new ArrayIndexOutOfBoundsException(String.format(StringDecoder.decode("PVCkEE"), objs));
        }

        int offsetLimit = index + size;
        char[] dst = new char[size];

        int a = 0;
        // leading ASCII bytes map directly to chars
        while (index < offsetLimit) {
            byte b = buffer.get(index);
            if (b < 0) {
                break;
            }

            index += 1;
            dst[a++] = (char) b;
        }
        int q = a;
        int offset = index;

        while (offset < offsetLimit) {
            byte b = buffer.get(offset++);
            if (b >= 0) {
                dst[q++] = (char) b;
                while (offset < offsetLimit) {
                    b = buffer.get(offset);
                    if (b < 0) {
                        break;
                    }
                    offset += 1;
                    dst[q++] = (char) b;
                }
            } else if (Utf8Processor.DecodeHelper.isTwoByteLead(b)) {
                if (offset >= offsetLimit) {
                    throw new IllegalArgumentException(StringDecoder.decode("PVCkES"));
                }

                byte b1 = buffer.get(offset++);
                Utf8Processor.DecodeHelper.decodeTwoBytes(b, b1, dst, q++);
            } else if (Utf8Processor.DecodeHelper.isThreeByteLead(b)) {
                if (offset >= offsetLimit - 1) {
                    throw new IllegalArgumentException(StringDecoder.decode("PVCkES"));
                }

                byte b2 = buffer.get(offset++);
                byte b1 = buffer.get(offset++);
                Utf8Processor.DecodeHelper.decodeThreeBytes(b, b2, b1, dst, q++);
            } else {
                if (offset >= offsetLimit - 2) {
                    throw new IllegalArgumentException(StringDecoder.decode("PVCkES"));
                }

                byte b3 = buffer.get(offset++);
                byte b2 = buffer.get(offset++);
                byte b1 = buffer.get(offset++);
                Utf8Processor.DecodeHelper.decodeFourBytes(b, b3, b2, b1, dst, q++);
                q += 1;
            }
        }

        return new String(dst, 0, q);
    }

    /**
     * Writes the UTF-8 form into bytes from index, using at most size bytes, and returns the array
     * index just past the last byte written.
     */
    public static int encodeUtf8Array(CharSequence charSequence, byte[] bytes, int index, int size) {
        int charLength = charSequence.length();
        int indexLimit = index + size;

        int a = 0;
        // The fast path covers a leading ASCII run and stops at the first non-ASCII char or when
        // the output space is full.
        while (a < charLength) {
            int index2 = index + a;
            if (index2 >= indexLimit) {
                break;
            }
            char char1 = charSequence.charAt(a);
            if (char1 >= 128) {
                break;
            }
            bytes[index2] = (byte) char1;
            a += 1;
        }
        // All-ASCII input that fits ends here with no further checks.
        if (a == charLength) {
            return index + charLength;
        }

        int q = index + a;
        while (a < charLength) {
            char char1 = charSequence.charAt(a);
            if (char1 < 128 && q < indexLimit) {
                bytes[q++] = (byte) char1;
            } else if (char1 >= 2048 || q > indexLimit - 2) {
                // Surrogates, or too little room for three bytes, lead here; with four bytes free
                // a valid pair is written, and otherwise an unpaired surrogate is reported before
                // a lack of space.
                if ((char1 >= '\ud800' && '\udfff' >= char1) || q > indexLimit - 3) {
                    if (q <= indexLimit - 4) {
                        if (a + 1 != charSequence.length()) {
                            char char2 = charSequence.charAt(a + 1);
                            if (Character.isSurrogatePair(char1, char2)) {
                                // step past both surrogates
                                a += 2;
                                int cp = Character.toCodePoint(char1, char2);
                                // For U+1F600 this writes F0 9F 98 80: bits 20..18, 17..12, 11..6
                                // and 5..0 of the code point, each behind its UTF-8 prefix.
                                bytes[q++] = (byte) ((cp >>> 18) | 0xF0);
                                bytes[q++] = (byte) (((cp >>> 12) & 0x3F) | 0x80);
                                bytes[q++] = (byte) (((cp >>> 6) & 0x3F) | 0x80);
                                bytes[q++] = (byte) ((cp & 0x3F) | 0x80);
                                continue;
                            } else {
                                a += 1;
                            }
                        }
                        throw new UnpairedSurrogateException(a - 1, charLength);
                    } else if ('\ud800' <= char1 && char1 <= '\udfff' && (a + 1 == charSequence.length() || !Character.isSurrogatePair(char1, charSequence.charAt(a + 1)))) {
                        throw new UnpairedSurrogateException(a, charLength);
                    } else {
                        throw new ArrayIndexOutOfBoundsException(StringDecoder.decode("PVCkEd") + char1 + StringDecoder.decode("PVCkE2") + q);
                    }
                }
                // Three-byte form; for example U+20AC becomes E2 82 AC.
                bytes[q++] = (byte) ((char1 >>> 12) | 0xE0);
                bytes[q++] = (byte) (((char1 >>> 6) & 0x3F) | 0x80);
                bytes[q++] = (byte) ((char1 & 0x3F) | 0x80);
            } else {
                // Two-byte form; for example U+00E9 becomes C3 A9.
                bytes[q++] = (byte) ((char1 >>> 6) | 0xC0);
                bytes[q++] = (byte) ((char1 & 0x3F) | 0x80);
            }
            a += 1;
        }

        return q;
    }

    /**
     * Writes from the buffer's position with absolute put(int, byte) and moves the position only
     * after every byte is written; on failure the position stays where it was, though some bytes
     * may already be in the buffer.
     */
    public static void encodeUtf8Buffer(CharSequence charSequence, ByteBuffer buffer) {
        int charLength = charSequence.length();
        int q = buffer.position();
        int a = 0;
        try {
            while (a < charLength) {
                // There is no limit check here; a put past limit() throws
                // IndexOutOfBoundsException, which the catch below turns into the error.
                int index = q + a;

                char char1 = charSequence.charAt(a);
                if (char1 >= 128) {
                    break;
                }

                buffer.put(index, (byte) char1);
                a += 1;
            }

            if (a == charLength) {
                ((Buffer) buffer).position(q + a);
                return;
            }
            q += a;

            while (a < charLength) {
                char char1 = charSequence.charAt(a);
                // q is advanced once at the end of each iteration, so each branch leaves q on its
                // last written byte.
                if (char1 < 128) {
                    buffer.put(q, (byte) char1);
                } else if (char1 >= 2048) {
                    if (char1 < '\ud800' || '\udfff' < char1) {
                        buffer.put(q++, (byte) ((char1 >>> 12) | 0xE0));
                        buffer.put(q++, (byte) (((char1 >>> 6) & 0x3F) | 0x80));
                        buffer.put(q, (byte) ((char1 & 0x3F) | 0x80));
                    } else {
                        // A surrogate needs the next char to form a valid pair; when a next char
                        // exists, a has moved onto it, and that index is what the exception
                        // reports.
                        if (a + 1 != charLength) {
                            a += 1;
                            char char2 = charSequence.charAt(a);
                            if (Character.isSurrogatePair(char1, char2)) {
                                int cp = Character.toCodePoint(char1, char2);
                                buffer.put(q++, (byte) ((cp >>> 18) | 0xF0));
                                buffer.put(q++, (byte) (((cp >>> 12) & 0x3F) | 0x80));
                                buffer.put(q++, (byte) (((cp >>> 6) & 0x3F) | 0x80));
                                buffer.put(q, (byte) ((cp & 0x3F) | 0x80));
                                // q and a are advanced inside this branch, and continue skips the
                                // shared increments, since two chars were used.
                                q += 1;
                                a += 1;
                                continue;
                            }
                        }
                        throw new UnpairedSurrogateException(a, charLength);
                    }
                } else {
                    // q is moved first so the second byte lands at q, leaving the shared q += 1 to
                    // step past it.
                    q += 1;
                    buffer.put(q - 1, (byte) ((char1 >>> 6) | 0xC0));
                    buffer.put(q, (byte) ((char1 & 0x3F) | 0x80));
                }
                a += 1;
                q += 1;
            }
            ((Buffer) buffer).position(q);
            return;
        } catch (IndexOutOfBoundsException e) {
            // reported below with the failing write index
        }

        // a failed write in the leading ASCII loop leaves q unchanged, so a gives the index there
        int badIndex = Math.max(a, q - buffer.position() + 1) + buffer.position();

        throw new ArrayIndexOutOfBoundsException(StringDecoder.decode("PVCkEf") + charSequence.charAt(a) + StringDecoder.decode("PVCkE9") + badIndex);
    }


    /**
     * Returns the bytes beyond one per char from index a onward: 1 for U+0080..U+07FF, 2 for other
     * BMP chars and 2 for a surrogate pair, whose two chars already count 2, giving 4.
     */
    public static int utf8LengthFrom(CharSequence charSequence, int a) {
        int charLength = charSequence.length();
        int len = 0;
        while (a < charLength) {
            char char1 = charSequence.charAt(a);
            if (char1 < 2048) {
                len += (127 - char1) >>> 31;
            } else {
                len += 2;
                if (char1 >= '\ud800' && '\udfff' >= char1) {
                    // codePointAt gives a value below 0x10000 only when the surrogate does not
                    // start a valid pair, and that case is rejected.
                    int cp = Character.codePointAt(charSequence, a);
                    if (cp < 0x10000) {
                        throw new UnpairedSurrogateException(a, charLength);
                    }
                    // Skips the low surrogate, which is already counted.
                    a += 1;
                }
            }
            a += 1;
        }

        return len;
    }


    @Override
    public String decodeUtf8(ByteBuffer byteBuffer, int index, int size) throws IllegalArgumentException {
        if (byteBuffer.hasArray()) {
            // arrayOffset() is added so that the buffer index maps onto the backing array.
            return decodeUtf8Array(byteBuffer.array(), byteBuffer.arrayOffset() + index, size);
        } else {
            return decodeUtf8Buffer(byteBuffer, index, size);
        }
    }

    @Override
    public void encodeUtf8(CharSequence charSequence, ByteBuffer byteBuffer) {
        if (byteBuffer.hasArray()) {
            // Write into the backing array, starting at arrayOffset() + position()
            // and writing at most remaining() bytes.

            int offset = byteBuffer.arrayOffset();

            // encodeUtf8Array returns an array index, so subtracting arrayOffset() maps it back;
            // for example arrayOffset 10, position 4 and 3 bytes written give r = 17 and position
            // 7.
            int r = encodeUtf8Array(charSequence, byteBuffer.array(), offset + byteBuffer.position(), byteBuffer.remaining());
            ((Buffer) byteBuffer).position(r - offset);
        } else {
            // No accessible backing array: write through put().
            encodeUtf8Buffer(charSequence, byteBuffer);
        }
    }

    @Override
    public int encodedLength(CharSequence charSequence) {
        return utf8Length(charSequence);
    }

    public Utf8Codec(int unused) {
        super(0);
    }

    public static class UnpairedSurrogateException extends IllegalArgumentException {

        public UnpairedSurrogateException(int index, int length) {
            super(TextConcat.concat(StringDecoder.decode("PVCRyA"), index, StringDecoder.decode("PVCRyO"), length));
        }
    }
}
