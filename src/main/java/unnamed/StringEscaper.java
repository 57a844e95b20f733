/*
 * Turns the bytes of a ByteSource into a printable ASCII string, using fixed escapes for quotes,
 * backslash and seven control bytes, and three-digit octal escapes for other non-printable bytes.
 */
package unnamed;

import text.decoding.StringDecoder;

public final class StringEscaper {

    /**
     * Returns a printable ASCII {@code String} representing the given byte
     * source. Bytes are escaped as necessary.
     */
    public static String escape(ByteSource source) {
        ByteSourceAdapter adapter = new ByteSourceAdapter(source);
        // The source size is only a starting capacity, because escaped bytes take more than one
        // character each.
        StringBuilder sb = new StringBuilder(source.size());
        for (int i = 0; i < adapter.bytes.size(); i++) {
            byte b = adapter.bytes.byteAt(i);
            // A byte from 7 to 13, a quote, a backslash or an apostrophe takes its fixed decoded
            // replacement here and never reaches the octal branch.
            switch (b) {
                case '\"':
                    sb.append(StringDecoder.decode("PVCMc3"));
                    break;
                case '\\':
                    sb.append(StringDecoder.decode("PVCMcu"));
                    break;
                case '\'':
                    sb.append(StringDecoder.decode("PVCMcI"));
                    break;
                case 7:
                    sb.append(StringDecoder.decode("PVCMcx"));
                    break;
                case 8:
                    sb.append(StringDecoder.decode("PVCMc9"));
                    break;
                case 9:
                    sb.append(StringDecoder.decode("PVCMcf"));
                    break;
                case 10:
                    sb.append(StringDecoder.decode("PVCMc2"));
                    break;
                case 11:
                    sb.append(StringDecoder.decode("PVCMcd"));
                    break;
                case 12:
                    sb.append(StringDecoder.decode("PVCMcE"));
                    break;
                case 13:
                    sb.append(StringDecoder.decode("PVCMcS"));
                    break;
                default:
                    // Java bytes are signed, so values 128 to 255 arrive as negative numbers and
                    // fall under b < 32 together with the other control bytes; 127 fails b > 126.
                    if (b < 32 || b > 126) {
                        // Replace non-printable characters with octal
                        // escape sequences. Apply bitwise & operation to treat
                        // byte as unsigned value (range: 0-255):
                        sb.append('\\');
                        // The byte is widened to a sign-extended int, so the mask matters. For b =
                        // -1 the shift gives 0xFFFFFFFF >>> 6, masked to 3; the next digits are 7
                        // and 7, giving \377. For b = 0 the result is \000.
                        sb.append((char) ((b >>> 6 & 0x3) + '0'));
                        sb.append((char) ((b >>> 3 & 0x7) + '0'));
                        sb.append((char) ((b & 0x7) + '0'));
                    } else {
                        // Bytes 32 to 126, apart from the three handled above, are copied as the
                        // same character.
                        sb.append((char) b);
                    }
                    break;
            }
        }
        return sb.toString();
    }

}
