/*
 * Converts each request to a response using ResultConverter's default conversion.
 */
package unnamed;

public final class ResultAdapter implements ResultConverter {
   public ResultAdapter() {
   }

   @Override
   public final Response convert(Request request) {
      return ResultConverter.Defaults.toResponse(request);
   }

   public ResultAdapter(int unused) {
   }
}
