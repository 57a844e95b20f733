/*
 * Holds how long to wait before the next request, either built from a millisecond count or parsed
 * from a JSON object body. parse scans the fields until it finds the wait field and accepts it as
 * either a JSON number or a numeric string.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

import guard.text.StringDecoder;

@ValueClass
public abstract class RetryDelayResponse {
   public static final String DECODED_CONSTANT = StringDecoder.decode("PVCBpa");

   public static RetryDelayResponse fromWaitMillis(long waitMillis) {
      return new FixedRetryDelay(waitMillis);
   }

   @NonNull
   public static RetryDelayResponse parse(@NonNull Reader reader) throws IOException {
      JsonReader jsonReader = new JsonReader(reader);

      try {
         jsonReader.beginObject();

         while(jsonReader.hasNext()) {
            if (!jsonReader.nextName().equals("nextRequestWaitMillis")) {
               // Unrelated fields, including nested objects or arrays, are skipped whole.
               jsonReader.skipValue();
            } else {
               // A quoted value such as "30000" parses to 30000, while non-numeric text throws
               // NumberFormatException.
               if (jsonReader.peek() == JsonToken.STRING) {
                  long waitMS = Long.parseLong(jsonReader.nextString());
                  return new FixedRetryDelay(waitMS);
               }

               long waitMillis = jsonReader.nextLong();
               return new FixedRetryDelay(waitMillis);
            }
         }

         // Reaching the end of the object without the wait field is reported as an IOException.
         throw new IOException("Response is missing nextRequestWaitMillis field.");
      } finally {
         // Closing the JsonReader also closes the Reader passed in.
         jsonReader.close();
      }
   }

   public abstract long getWaitMillis();
}
