/*
 * Turns a byte sequence into printable text with C-style escapes. escape walks any ByteSequence,
 * and the array, ByteString and String entry points only adapt their input to that interface.
 * Named control bytes, both quote characters and backslash get fixed escapes, other bytes outside
 * printable ASCII get octal escapes, and the rest pass through unchanged.
 */
package unnamed;

import com.google.protobuf.ByteString;

import obfuscation.strings.StringDecoder;

public final class CStyleEscaper {

    /**
     * Minimal random-access view of bytes, so escape can read arrays and ByteStrings through one
     * loop.
     */
    public interface ByteSequence {
        byte byteAt(int i);

        int size();
    }

    public static String escape(ByteSequence s) {
        // Capacity is the input length, which is exact when nothing needs escaping; escapes only
        // make the builder grow.
        StringBuilder sb = new StringBuilder(s.size());
        for (int i = 0; i < s.size(); i++) {
            byte b = s.byteAt(i);
            switch (b) {
                case 7:
                    sb.append(StringDecoder.decode("PVCEk3"));
                    break;
                case 8:
                    sb.append(StringDecoder.decode("PVCEkI"));
                    break;
                case 9:
                    sb.append(StringDecoder.decode("PVCEku"));
                    break;
                case 10:
                    sb.append(StringDecoder.decode("PVCEkx"));
                    break;
                case 11:
                    sb.append(StringDecoder.decode("PVCEk9"));
                    break;
                case 12:
                    sb.append(StringDecoder.decode("PVCEkf"));
                    break;
                case 13:
                    sb.append(StringDecoder.decode("PVCEk2"));
                    break;
                case 34:
                    sb.append(StringDecoder.decode("PVCEkM"));
                    break;
                case 39:
                    sb.append(StringDecoder.decode("PVCEkU"));
                    break;
                case 92:
                    sb.append(StringDecoder.decode("PVCEk1"));
                    break;
                default:
                    if (b < 32 || b > 126) {
                        // non-printable bytes become a three-digit octal escape
                        sb.append('\\');
                        // The masks give three octal digits even for negative bytes, which are
                        // sign-extended when widened: byte -1 yields digits 3, 7, 7, so "\377",
                        // and byte 0 yields "\000".
                        sb.append((char) (((b >>> 6) & 3) + 48));
                        sb.append((char) (((b >>> 3) & 7) + 48));
                        sb.append((char) ((b & 7) + 48));
                        break;
                    } else {
                        // Only bytes 32 through 126 reach this line, so each maps directly to the
                        // same ASCII character.
                        sb.append((char) b);
                        break;
                    }
            }
        }
        return sb.toString();
    }

    public static String escapeBytes(final byte[] input) {
        return escape(new ByteSequence() {

            @Override
            public byte byteAt(int i) {
                return input[i];
            }

            @Override
            public int size() {
                return input.length;
            }
        });
    }

    public static String escapeByteString(final ByteString input) {
        return escape(new ByteSequence() {

            @Override
            public byte byteAt(int i) {
                return input.k(i);
            }

            @Override
            public int size() {
                return input.size();
            }
        });
    }

    public static String escapeString(String input) {
        // The string is encoded as UTF-8 first, so each non-ASCII character becomes several octal
        // escapes; for example "é" is the bytes 0xC3 0xA9 and yields "\303\251".
        return escapeByteString(ByteString.copyFromUtf8(input));
    }

    /**
     * Two fixed literal replacements are applied in sequence, so the second also sees any text
     * produced by the first.
     */
    public static String fixEscapes(String string) {
        return string.replace(StringDecoder.decode("PVCEkw"), StringDecoder.decode("PVCEkb")).replace(StringDecoder.decode("PVCEkX"), StringDecoder.decode("PVCEkJ"));
    }
}
