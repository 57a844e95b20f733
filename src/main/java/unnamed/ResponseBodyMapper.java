/*
 * Unwraps items from a retrofit2 Response. Other inputs throw ClassCastException.
 */
package unnamed;

import retrofit2.Response;

public final class ResponseBodyMapper implements ValueMapper {

    @Override
    public final Object apply(Object response) {

        return ResponseUnwrapper.unwrapItems((Response) response);
    }
}
