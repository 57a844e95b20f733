/*
 * Connects the WebView support library's service worker client boundary to a
 * WebRequestInterceptor. Request interception is forwarded to the delegate and its response is
 * returned directly, while getSupportedFeatures reports a single feature string.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import org.chromium.support_lib_boundary.ServiceWorkerClientBoundaryInterface;

import support.crypto.StringDecoder;

public class ServiceWorkerClientAdapter implements ServiceWorkerClientBoundaryInterface {
    public final WebRequestInterceptor delegate;

    public ServiceWorkerClientAdapter(WebRequestInterceptor delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{StringDecoder.decode("PVCetd")};
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        return delegate.intercept(request);
    }
}
