/*
 * Collects written characters into a buffer one line at a time and clears the buffer at each
 * newline, flush or close.
 */
package unnamed;

import java.io.Writer;

@Deprecated
@VisibilityScope(VisibilityScope.Level.RESTRICTED)
public class LineLogWriter extends Writer {
   /**
    * Starts with room for 128 characters and grows as needed; it holds the current line that has
    * not yet ended.
    */
   public StringBuilder buffer = new StringBuilder(128);
   public final String tag;

   public LineLogWriter(String tag) {
      this.tag = tag;
   }

   public final void flushLine() {
      // An empty buffer is left alone, so consecutive newlines do nothing.
      if (this.buffer.length() > 0) {
         this.buffer.toString();
         StringBuilder builder = this.buffer;
         builder.delete(0, builder.length());
      }

   }

   @Override
   public void close() {
      this.flushLine();
   }

   @Override
   public void flush() {
      this.flushLine();
   }

   @Override
   public void write(char[] chars, int offset, int length) {
      int index = 0;

      while(index < length) {
         char c = chars[offset + index];
         // A newline ends the current line and is never stored in the buffer.
         if (c == '\n') {
            this.flushLine();
         } else {
            this.buffer.append(c);
         }

         ++index;
      }

   }
}
