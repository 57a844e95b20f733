/*
 * Escapes text one Unicode code point at a time. Subclasses map each code point to replacement
 * characters or to null, and the shared loop copies unchanged runs and splices in the
 * replacements. escape scans with nextEscapedIndex and returns the input itself when nothing needs
 * escaping. Otherwise escapeSlow builds the result in a buffer from CharBufferPool.obtain that
 * grows on demand. Both scans use codePointAt, which joins surrogate pairs and rejects malformed
 * ones.
 */
package unnamed;

import crypto.strings.StringDecoder;

@NonNullDefaults
@PortableApi
public abstract class CodePointEscaper extends TextEscaper {
   public static final int BUFFER_PADDING = 32;

   // Returns the code point at index; a high surrogate that ends the range yields its negated value.
   public static int codePointAt(CharSequence seq, int index, int end) {
      // Forces a NullPointerException for a null sequence before any index is read.
      seq.getClass();
      if (index < end) {
         int nextIndex = index + 1;
         char current = seq.charAt(index);
         if (current >= '\ud800' && current <= '\udfff') {
            String afterSequence = StringDecoder.decode("PVCApy");
            String afterIndex = StringDecoder.decode("PVCApN");
            String afterCode = StringDecoder.decode("PVCApp");
            String afterChar = StringDecoder.decode("PVCAp0");
            // A high surrogate must be followed by a low surrogate before end, e.g. 0xD83D then
            // 0xDE00 give 0x1F600.
            if (current <= '\udbff') {
               if (nextIndex == end) {
                  return -current;
               } else {
                  char low = seq.charAt(nextIndex);
                  if (Character.isLowSurrogate(low)) {
                     return Character.toCodePoint(current, low);
                  } else {
                     String text = String.valueOf(seq);
                     throw new IllegalArgumentException(new StringBuilder(text.length() + 89).append(StringDecoder.decode("PVCAp6")).append(low).append(afterChar).append((int)low).append(afterCode).append(nextIndex).append(afterIndex).append(text).append(afterSequence).toString());
                  }
               }
            } else {
               // A low surrogate without a preceding high surrogate is malformed.
               String text = String.valueOf(seq);
               throw new IllegalArgumentException(new StringBuilder(text.length() + 88).append(StringDecoder.decode("PVCApr")).append(current).append(afterChar).append((int)current).append(afterCode).append(index).append(afterIndex).append(text).append(afterSequence).toString());
            }
         } else {
            return current;
         }
      } else {
         throw new IndexOutOfBoundsException(StringDecoder.decode("PVCApD"));
      }
   }

   /**
    * Allocates size chars and copies only the first length chars, so callers pass the count
    * already written.
    */
   private static char[] expandBuffer(char[] buffer, int length, int size) {
      if (size < 0) {
         throw new AssertionError(StringDecoder.decode("PVCApL"));
      } else {
         char[] expanded = new char[size];
         if (length > 0) {
            System.arraycopy(buffer, 0, expanded, 0, length);
         }

         return expanded;
      }
   }

   @Override
   public String escape(String text) {
      text.getClass();
      int length = text.length();
      int firstEscaped = this.nextEscapedIndex(text, 0, length);
      // With nothing to escape, the same String instance is returned without copying.
      if (firstEscaped == length) {
         return text;
      } else {
         return this.escapeSlow(text, firstEscaped);
      }
   }

   /**
    * Null keeps the code point as is; an empty array drops it from the output.
    */
   @NullableArg
   public abstract char[] escapeCodePoint(int codePoint);

   /**
    * index must be the first position needing escape, as nextEscapedIndex reports; earlier text is
    * copied unchanged.
    */
   public final String escapeSlow(String text, int index) {
      int end = text.length();
      char[] dest = CharBufferPool.obtain();
      int unescapedStart = 0;
      int destIndex = 0;
      int nextIndex;

      for(; index < end; index = this.nextEscapedIndex(text, nextIndex, end)) {
         int codePoint = codePointAt(text, index, end);
         // A high surrogate at the very end has no partner, so the input is rejected.
         if (codePoint < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCApW"));
         }

         char[] escaped = this.escapeCodePoint(codePoint);
         nextIndex = (Character.isSupplementaryCodePoint(codePoint) ? 2 : 1) + index;
         if (escaped != null) {
            int skipped = index - unescapedStart;
            int copiedEnd = destIndex + skipped;
            int required = escaped.length + copiedEnd;
            if (dest.length < required) {
               // Makes room for the rest plus padding, e.g. end 20, index 6, required 13 gives 20
               // - 6 + 13 + 32 = 59 chars.
               dest = expandBuffer(dest, destIndex, end - index + required + 32);
            }

            if (skipped > 0) {
               text.getChars(unescapedStart, index, dest, destIndex);
               destIndex = copiedEnd;
            }

            if (escaped.length > 0) {
               System.arraycopy(escaped, 0, dest, destIndex, escaped.length);
               destIndex += escaped.length;
            }

            unescapedStart = nextIndex;
         }
      }

      int remaining = end - unescapedStart;
      if (remaining > 0) {
         int finalLength = remaining + destIndex;
         if (dest.length < finalLength) {
            dest = expandBuffer(dest, destIndex, finalLength);
         }

         text.getChars(unescapedStart, end, dest, destIndex);
         destIndex = finalLength;
      }

      return new String(dest, 0, destIndex);
   }

   /**
    * Returns the first index in [start, end) whose code point maps to non-null, else end. A
    * trailing high surrogate stops the scan at its own index, which escapeSlow then rejects.
    */
   public int nextEscapedIndex(CharSequence seq, int start, int end) {
      int index;
      int codePoint;
      for(index = start; index < end; index += Character.isSupplementaryCodePoint(codePoint) ? 2 : 1) {
         codePoint = codePointAt(seq, index, end);
         if (codePoint < 0) {
            break;
         }

         if (this.escapeCodePoint(codePoint) != null) {
            return index;
         }
      }

      return index;
   }
}
