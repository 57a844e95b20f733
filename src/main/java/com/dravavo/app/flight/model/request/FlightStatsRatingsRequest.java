/*
 * Requests ratings for one flight designator from the service configured under FLIGHT_STATS_SVC,
 * parses the reply into FlightStatsRatingsResponse and delivers it to the given callback. The URL
 * is built statically before the superclass constructor runs. The configured URL template is
 * filled with the carrier code and flight number, then appId and appKey query parameters from the
 * same config entry are appended.
 */
package com.dravavo.app.flight.model.request;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.BaseRequest;
import com.dravavo.app.config.ConfigKey;
import com.dravavo.app.flight.model.response.results.FlightDesignator;
import com.dravavo.app.flight.model.response.results.FlightStatsRatingsResponse;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.util.UrlBuilder;

public class FlightStatsRatingsRequest extends BaseRequest<FlightStatsRatingsResponse> {

    public static final String PARAM_APP_ID = "appId";
    public static final String PARAM_APP_KEY = "appKey";

    public FlightStatsRatingsRequest(FlightDesignator flightDesignator, ResponseCallback2<FlightStatsRatingsResponse> requestListener) {
        // The same callback object is passed for both listener arguments of BaseRequest.
        super(0, buildUrlFromConfig(flightDesignator), requestListener, requestListener, FlightStatsRatingsResponse.class);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }

    private static String buildUrlFromConfig(FlightDesignator flightDesignator) {
        ConfigManager2 configManager2 = getConfigManager();
        String baseUrl = getUrlFromConfig(configManager2);
        // The configured URL is a format template whose first two placeholders take the carrier
        // code and then the flight number.
        String flightStatsRequestInfoUrl = String.format(baseUrl, flightDesignator.getCarrierCode(), flightDesignator.getNumber());
        UrlBuilder urlBuilder = new UrlBuilder(flightStatsRequestInfoUrl);
        urlBuilder.addParameter(PARAM_APP_ID, configManager2.getParam(ConfigKey.FLIGHT_STATS_SVC, PARAM_APP_ID));
        urlBuilder.addParameter(PARAM_APP_KEY, configManager2.getParam(ConfigKey.FLIGHT_STATS_SVC, PARAM_APP_KEY));
        return urlBuilder.builder.toString();
    }

    private static String getUrlFromConfig(ConfigManager2 configManager2) {
        return configManager2.getUrl(ConfigKey.FLIGHT_STATS_SVC);
    }
}
