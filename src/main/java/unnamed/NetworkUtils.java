/*
 * Helpers for running HTTP requests with Volley error types. parseNetworkError turns an
 * IOException, plus any response status and body, either into a thrown VolleyError or into a
 * NetworkFailure. attemptRetry hands that failure to the request's retry policy and marks the
 * request with the outcome. readInputStream drains a body through pooled buffers, notModified
 * builds a 304 result from the request's cache entry, and logSlowRequest logs timing in debug mode
 * or for slow requests.
 */
package unnamed;

import android.os.SystemClock;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.List;

import protect.strings.StringDecoder;

public final class NetworkUtils
{
    /**
     * Slow-request limit in milliseconds; logSlowRequest compares against the same 3000 value.
     */
    public static final int SLOW_REQUEST_THRESHOLD_MS = 3000;
    
    /**
     * If the policy accepts another attempt, the request is marked with the failure message and
     * current timeout. If the policy throws instead, a different marker is added and that error
     * propagates to end the request.
     */
    public static void attemptRetry(final HttpRequest<?> request, final NetworkFailure networkFailure) throws VolleyError {
        final RetryStrategy retryPolicy = request.getRetryPolicy();
        final int timeoutMs = request.getTimeoutMs();
        final RetryStrategy policy = retryPolicy;
        final VolleyError error = networkFailure.error;
        try {
            policy.retry(error);
        }
        catch (VolleyError volleyError) {
            request.addMarker(String.format(StringDecoder.decode("PVCdl7"), networkFailure.message, timeoutMs));
            throw volleyError;
        }
        request.addMarker(String.format(StringDecoder.decode("PVCdlj"), networkFailure.message, timeoutMs));
    }
    
    public static HttpResult notModified(final HttpRequest<?> request, final long n, final List<HttpHeader> list) {
        // Without a cache entry the 304 result has no body and only the given headers. With one,
        // the cached data becomes the body and the headers are combined with the entry's.
        final ResponseCache.Entry cacheEntry = request.getCacheEntry();
        if (cacheEntry == null) {
            return new HttpResult(304, null, true, n, list);
        }
        return new HttpResult(304, cacheEntry.data, true, n, HttpHeaderUtil.combine(list, cacheEntry));
    }
    
    /**
     * Copies the stream through a buffer of 1024 requested from the pool into a pooled output
     * stream sized by n, until read returns -1, and returns all the bytes read.
     */
    public static byte[] readInputStream(final InputStream inputStream, final int n, final BufferPool pool) throws IOException {
        final String logMessage = StringDecoder.decode("PVCdlv");
        final PooledOutputStream output = new PooledOutputStream(pool, n);
        byte[] buffer = null;
        try {
            buffer = pool.acquire(1024);
            while (true) {
                final int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            return output.toByteArray();
        }
        finally {
            // Cleanup runs on success and on failure. A close error on the input is only logged,
            // the buffer goes back to the pool, and the output stream is closed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException ex) {
                    Logger6.warn(logMessage);
                }
            }
            pool.release(buffer);
            output.close();
        }
    }
    
    public static void logSlowRequest(final long n, final HttpRequest<?> request, final byte[] array, final int i) {
        // Returns early unless debug logging is on or the request took over 3000 ms. For example,
        // 2500 ms with debug off logs nothing, while 3500 ms logs.
        if (!Logger6.DEBUG && n <= 3000L) {
            return;
        }
        Object responseSize;
        // A null body is logged with a fixed text instead of a length.
        if (array != null) {
            responseSize = Integer.valueOf(array.length);
        }
        else {
            responseSize = StringDecoder.decode("PVCdlC");
        }
        Logger6.debug(StringDecoder.decode("PVCdlh"), new Object[] { request, n, responseSize, i, request.getRetryPolicy().getCurrentRetryCount() });
    }
    
    /**
     * Outcomes that are returned as NetworkFailure can be retried through attemptRetry; outcomes
     * that are thrown end the request at once.
     */
    public static NetworkFailure parseNetworkError(final HttpRequest<?> request, final IOException ex, final long n, @NullableRef final RawHttpResponse response, @NullableRef final byte[] array) throws VolleyError {
        // A socket timeout becomes a retryable TimeoutError.
        if (ex instanceof SocketTimeoutException) {
            return new NetworkFailure(StringDecoder.decode("PVCdGF"), new TimeoutError());
        }
        // A malformed URL would fail the same way on every attempt, so it is thrown unchecked with
        // the URL appended.
        if (ex instanceof MalformedURLException) {
            throw new RuntimeException(StringDecoder.decode("PVCdGB") + request.getUrl(), ex);
        }
        // A response exists, so the status decides the outcome; the elapsed time is measured from
        // n to now.
        if (response != null) {
            final int a = response.statusCode;
            Logger6.error(StringDecoder.decode("PVCdGV"), new Object[] { a, request.getUrl() });
            if (array != null) {
                final HttpResult networkResponse = new HttpResult(a, array, false, SystemClock.elapsedRealtime() - n, Collections.unmodifiableList(response.headers));
                // 401 and 403 become retryable auth failures, giving the retry policy a chance to
                // run again.
                if (a == 401 || a == 403) {
                    return new NetworkFailure(StringDecoder.decode("PVCdGY"), new AuthFailureError(networkResponse, 0));
                }
                // Any other 4xx status, such as 404, throws ClientError with no retry.
                if (a >= 400 && a <= 499) {
                    throw new ClientError(networkResponse, 0);
                }
                // 5xx is retried only when the request allows retrying server errors. Anything
                // else reaching here throws ServerError, for example 503 with such retries
                // disabled, or a 302.
                if (a < 500 || a > 599 || !request.shouldRetryServerErrors()) {
                    throw new ServerError(networkResponse, 0);
                }
                return new NetworkFailure(StringDecoder.decode("PVCdGP"), new ServerError(networkResponse, 0));
            }
            else {
                // A status without a body gives a retryable generic NetworkError.
                return new NetworkFailure(StringDecoder.decode("PVCdGA"), new NetworkError());
            }
        }
        else {
            // No response means the connection failed. It is retried only when the request allows
            // connection retries; otherwise NoConnectionError wraps the original exception.
            if (!request.shouldRetryConnectionErrors()) {
                throw new NoConnectionError(ex, 0);
            }
            return new NetworkFailure(StringDecoder.decode("PVCdGO"), new NoConnectionError());
        }
    }
    
    /**
     * Pairs the error handed to the retry policy with the short reason used in request markers.
     */
    public static class NetworkFailure
    {
        public final VolleyError error;
        public final String message;
        
        public NetworkFailure(final String message, final VolleyError error) {
            this.message = message;
            this.error = error;
        }
    }
}
