/*
 * OkHttp interceptor that rebuilds each request with CacheControl.FORCE_NETWORK, so the response
 * cache is skipped.
 */
package unnamed;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Response;

/** Sends every request past the response cache: each answer comes from the server. */
public class NoCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Only the Cache-Control is replaced; the rest of the request is copied unchanged.
        return chain.proceed(chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build());
    }
}
