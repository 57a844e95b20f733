package unnamed;

import java.io.IOException;
import java.io.Writer;

@Deprecated
public class SurrogateCharEscaper extends CodePointFilter {
   public SurrogateCharEscaper() {
      super(0);
   }

   // Matches code points in the UTF-16 surrogate range U+D800..U+DFFF.
   @Override
   public boolean translate(int codePoint, Writer writer) throws IOException {
      // 55296 is 0xD800 and 57343 is 0xDFFF, both bounds inclusive.
      return codePoint >= 55296 && codePoint <= 57343;
   }

   public SurrogateCharEscaper(int unused) {
      super(0);
   }
}
