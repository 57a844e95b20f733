/*
 * Posts a product to the flight search service and parses the reply as a PricedProduct. The URL
 * comes from configuration when the request is built, and the product is serialized to JSON both
 * as the body and for the request log.
 */
package com.dravavo.app.flight.model.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.connection.callback.ResponseCallback;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.flight.model.response.PricedProduct;
import com.dravavo.app.flight.model.response.pricing.Product;
import com.dravavo.common.exception.ShouldNotHappenException;
import com.dravavo.common.util.BundleUtils;

import java.io.IOException;

import timber.log.Timber;

/**
 * Will make a call to the flight service to get FSS product pricing info
 */
public class FlightPricingProductRequest extends AuthenticatedRequest<PricedProduct> {

    private final Product mFssProduct;

    public FlightPricingProductRequest(Product fssProduct,
                                       ResponseCallback<PricedProduct> callback) {
        super(Request.Method.POST, getUrlFromConfig(), callback, callback, PricedProduct.class);
        mFssProduct = fssProduct;
    }

    private static String getUrlFromConfig() {
        return getConfigManager().getServiceProperty(ConfigKey.FLIGHT_SEARCH_SVC, "flightPricingProductRequestUri");
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // A serialization failure is rethrown as an unchecked ShouldNotHappenException rather
            // than producing an empty body.
            return BundleUtils.toJsonBytes(mFssProduct);
        } catch (IOException e) {
            throw new ShouldNotHappenException("Failed to serialize FlightSearchData", e);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        String requestDetailsLogEntry = null;
        try {
            // Here a serialization failure is only logged and a null entry is returned, so
            // building the log entry does not throw.
            requestDetailsLogEntry = BundleUtils.toJsonString(mFssProduct);
        } catch (IOException e) {
            Timber.e(e, "Failed to serialize Product");
        }
        return requestDetailsLogEntry;
    }

    @Override
    protected int getInitialTimeoutMs() {
        // The first attempt gets 60000 ms (60 seconds), and getMaxRetries asks for no retries.
        return 60000;
    }

    @Override
    protected int getMaxRetries() {
        return 0;
    }
}
