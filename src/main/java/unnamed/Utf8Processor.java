package unnamed;

import com.google.android.gms.internal.places.zzbk;

import crypto.strings.StringDecoder;

public final class Utf8Processor extends Utf8Base {

    public Utf8Processor() {
        super(0);
    }

    @Override
    public int partialValidate(int state, byte[] bytes, int off, int len) {
        // Find index of first non-ASCII byte.
        int index = off;
        // len is an exclusive end position, not a count from off.
        while (index < len && bytes[index] >= 0) {
            index++;
        }
        // The remaining bytes were all ASCII, so no partial character carries over and 0 is
        // returned.
        if (index >= len) {
            return 0;
        }

        // Scan the rest a byte at a time.
        while (index < len) {
            byte byte1 = bytes[index++];
            if (byte1 >= 0) {
                // ASCII
                continue;
            }

            // Signed compare: stray continuation bytes 0x80..0xBF land here and fail the 0xC2
            // check below.
            if (byte1 < (byte) 0xE0) {
                // Two-byte form.
                // The incoming byte is 0b110xxxxx.

                if (index >= len) {
                    // Needed one more byte, but there were none left.
                    return byte1;
                } else if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    // Malformed sequence.
                    // byte1 < (byte) 0xC2 rejects overlong encodings.
                    return -1;
                }
                // else Two-byte character.
            } else if (byte1 < (byte) 0xF0) {
                // Three-byte form.
                // The incoming byte is 0b1110xxxx

                if (index >= len - 1) {
                    // We need two more bytes, but there were fewer than two left.
                    return Utf8Support.incompleteState(bytes, index, len);
                }
                byte byte2 = bytes[index++];
                // Signed compare: a byte above (byte) 0xBF is ASCII or a lead byte, never a
                // continuation byte.
                if (byte2 > (byte) 0xBF
                        // Disallow non-canonical out-of-range code points.
                        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        // Disallow special surrogates;
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                        || bytes[index++] > (byte) 0xBF) {
                    // Malformed sequence.
                    return -1;
                }
                // else three-byte character.
            } else {
                // Four-byte form.
                // The incoming byte is 0b11110xxx
                if (index >= len - 2) {
                    // There are fewer than 3 bytes left but we needed at least 3.
                    return Utf8Support.incompleteState(bytes, index, len);
                }
                byte byte2 = bytes[index++];
                // byte1 << 28 keeps the low lead bits on top; F0 90 sums to 0 and passes, F0 8F
                // gives -1 (overlong), F4 90 gives 0x40000000, which shifts to 1 (above U+10FFFF).
                if (byte2 > (byte) 0xBF
                        // Disallow non-canonical out-of-range code points.
                        || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                        || bytes[index++] > (byte) 0xBF
                        || bytes[index++] > (byte) 0xBF) {
                    // Malformed sequence.
                    return -1;
                }
                // else four-byte character.
            }
        }

        // Input ended on a character boundary, so the returned state is 0.
        return 0;
    }

    @Override
    public int encode(CharSequence in, byte[] out, int offset, int length) {
        int utf16Length = in.length();
        // limit is the exclusive end in out; offset 10 and length 5 give 15.
        int limit = length + offset;
        int i;
        // Copy the leading run of ASCII characters directly.
        for (i = 0; i < utf16Length; i++) {
            int pos = i + offset;
            if (pos >= limit) {
                break;
            }
            char c = in.charAt(i);
            if (c >= '\u0080') {
                break;
            }
            out[pos] = (byte) c;
        }
        // Every char was ASCII and fitted, so this is the next free index in out.
        if (i == utf16Length) {
            return offset + utf16Length;
        }
        int j = offset + i;
        for (; i < utf16Length; i++) {
            char c = in.charAt(i);
            // Each form needs its byte count free before limit; 'é' (U+00E9) becomes C3 A9, with
            // 0x3c0 reduced to 0xC0 by the byte cast.
            if (c < '\u0080' && j < limit) {
                out[j++] = (byte) c;
            } else if (c < '\u0800' && j <= limit - 2) {
                // Two-byte form.
                out[j++] = (byte) (c >>> 6 | 0x3c0);
                out[j++] = (byte) (c & 0x3f | 0x80);
            } else {
                if (c >= '\ud800' && '\udfff' >= c || j > limit - 3) {
                    // Entered only for a surrogate, since room for four bytes implies room for
                    // three.
                    if (j <= limit - 4) {
                        // Four-byte form from a surrogate pair.
                        int next = i + 1;
                        if (next != in.length()) {
                            char low = in.charAt(next);
                            if (Character.isSurrogatePair(c, low)) {
                                int codePoint = Character.toCodePoint(c, low);
                                // U+1F600 becomes F0 9F 98 80.
                                out[j++] = (byte) (codePoint >>> 18 | 0xf0);
                                out[j++] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                out[j++] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                out[j++] = (byte) (codePoint & 0x3f | 0x80);
                                i = next;
                                continue;
                            }
                            i = next;
                        }
                        throw new SurrogatePairException(i - 1, utf16Length);
                    }
                    // Out of room: a lone surrogate is reported as such before the buffer error.
                    if ('\ud800' <= c && c <= '\udfff') {
                        int next = i + 1;
                        if (next == in.length() || !Character.isSurrogatePair(c, in.charAt(next))) {
                            throw new SurrogatePairException(i, utf16Length);
                        }
                    }
                    // Otherwise out is too small for this character at position j.
                    throw new ArrayIndexOutOfBoundsException(new StringBuilder(37).append(StringDecoder.decode("PVCnqe"))
                            .append(c).append(StringDecoder.decode("PVCnqn")).append(j).toString());
                }
                // Three-byte form.
                out[j++] = (byte) (c >>> 12 | 0x1e0);
                // U+20AC becomes E2 82 AC; the byte cast turns 0x1e0 into 0xE0.
                out[j++] = (byte) (c >>> 6 & 0x3f | 0x80);
                out[j++] = (byte) (c & 0x3f | 0x80);
            }
        }
        // The index one past the last byte written, not a count.
        return j;
    }

    @Override
    public String decode(byte[] bytes, int index, int size)
            throws zzbk {
        // One OR catches a negative index or size and an index plus size past the end, because the
        // sign bit survives the OR.
        if ((index | size | bytes.length - index - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format(StringDecoder.decode("PVCnqS"), bytes.length, index, size));
        }
        int offset = index;
        final int limit = offset + size;

        // The longest possible resulting String is the same as the number of input bytes, when it is
        // all ASCII. For other cases, this over-allocates and we will truncate in the end.
        char[] resultArr = new char[size];
        int resultPos = 0;

        // Optimize for initial run of ASCII bytes.
        while (offset < limit) {
            byte b = bytes[offset];
            // Signed bytes: every non-ASCII byte is negative.
            if (b < 0) {
                break;
            }
            offset++;
            resultArr[resultPos++] = (char) b;
        }

        while (offset < limit) {
            byte byte1 = bytes[offset++];
            if (byte1 >= 0) {
                // Optimize for interior run of ASCII bytes.
                resultArr[resultPos++] = (char) byte1;
                while (offset < limit) {
                    byte1 = bytes[offset];
                    if (byte1 < 0) {
                        break;
                    }
                    offset++;
                    resultArr[resultPos++] = (char) byte1;
                }
            } else if (Utf8DecodeHelper.isTwoByteLead(byte1)) {
                // A lead byte with no byte after it throws instead of reading past limit.
                if (offset >= limit) {
                    throw zzbk.f();
                }
                Utf8DecodeHelper.decodeTwoBytes(
                        byte1, bytes[offset++], resultArr, resultPos++);
            } else if (Utf8DecodeHelper.isThreeByteLead(byte1)) {
                // Three-byte form needs two more bytes before limit.
                if (offset >= limit - 1) {
                    throw zzbk.f();
                }
                Utf8DecodeHelper.decodeThreeBytes(
                        byte1, bytes[offset++], bytes[offset++], resultArr, resultPos++);
            } else {
                // Four-byte form needs three more bytes before limit.
                if (offset >= limit - 2) {
                    throw zzbk.f();
                }
                byte byte2 = bytes[offset++];
                byte byte3 = bytes[offset++];
                Utf8DecodeHelper.decodeFourBytes(
                        byte1, byte2, byte3, bytes[offset++], resultArr, resultPos++);
                // The call received the first slot; this skips the second slot, so resultArr of
                // length size still fits.
                resultPos++; // 2 chars
            }
        }

        // Only the chars actually produced are kept.
        return new String(resultArr, 0, resultPos);
    }

    public Utf8Processor(int i) {
        super(0);
    }
}
