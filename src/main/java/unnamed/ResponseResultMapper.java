/*
 * Adapts a result into the held Response: convert stores the result on it and returns that same
 * Response object.
 */
package unnamed;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;

public final class ResponseResultMapper implements ResultMapper3.ResultFunction {
    public final Response response;

    public ResponseResultMapper(Response response) {
        this.response = response;
    }

    @Override
    public final Object convert(Result result) {
        // Each call overwrites the result set by the previous call, since the same Response is
        // reused.
        this.response.setResult(result);
        return this.response;
    }
}
