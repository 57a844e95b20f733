/*
 * Reads the next JSON string, null-checking both arguments under caller-given names and failing if
 * the read yields null; the adapters are only checked.
 */
package unnamed;

import java.io.IOException;

public final class JsonStringReader {
   public static String readString(JsonReader2 reader, String readerName, CustomScalarAdapters customScalarAdapters, String adaptersName) throws IOException {
      Intrinsics.checkNotNullParameter(reader, readerName);
      Intrinsics.checkNotNullParameter(customScalarAdapters, adaptersName);
      String nextString = reader.nextString();
      Intrinsics.checkNotNull(nextString);
      return nextString;
   }
}
