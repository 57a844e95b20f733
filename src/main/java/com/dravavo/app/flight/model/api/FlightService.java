package com.dravavo.app.flight.model.api;

import b.b.b_2;
import b.b.n;

import com.dravavo.app.config.ConfigKey;
import com.dravavo.app.flight.model.request.FlightProposalRequest;
import com.dravavo.app.flight.model.request.FlightSearchRequestParams;
import com.dravavo.app.flight.model.request.FlightSelection;
import com.dravavo.app.flight.model.response.pricing.FlightProposalResponse;
import com.dravavo.app.flight.model.response.results.FlightSearchMessage;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.util.ApiServiceBuilder;
import com.dravavo.common.util.CollectionUtils;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Flight service
 */
public class FlightService {

    /**
     * Fixed poll delay, in milliseconds.
     */
    private static final long POLLING_INTERVAL_MILLIS = 500L;

    private FlightApi flightApi;

    /**
     * construct the Flight service
     *
     * @param apiServiceBuilder the apiServiceBuilder to build the service from
     * @param configManager     the configManager used to get the flight base service url
     */
    public FlightService(ApiServiceBuilder apiServiceBuilder, ConfigManager2 configManager) {
        // The API is bound once, at construction, to the configured flight search base URL.
        flightApi = apiServiceBuilder.buildService(FlightApi.class, getBaseServiceUrl(configManager));
    }

    /**
     * Returns the proposals for the specified flight selection
     *
     * @param searchId   the search id to get proposals on
     * @param selections the initial flight selection information
     * @return the {@link FlightProposalResponse} for the request
     */
    public n<Response<FlightProposalResponse>> getProposals(String searchId,
                                                            List<FlightSelection> selections) {
        FlightProposalRequest request = new FlightProposalRequest(selections);
        return flightApi.getProposals(searchId, request);
    }

    /**
     * Get {@link FlightProposalResponse} for the specified searchId at the proposal_id level
     * to get pricing details.
     *
     * @param searchId   the searchId to use to get the results
     * @param proposalId the proposalId to get the response for
     * @return the {@link FlightProposalResponse} for the specified search id and proposal id
     */
    public n<Response<FlightProposalResponse>> getProposal(String searchId, String proposalId) {
        return flightApi.getProposal(searchId, proposalId);
    }

    /**
     * Gets a flight search id required for subsequent search requests with params specified in
     * the body
     *
     * @param flightSearchRequestParams the body of the search id request with params
     * @return the {@link String} value of the search id requested.
     */
    public n<Response<String>> getSearchId(FlightSearchRequestParams flightSearchRequestParams) {
        return flightApi.getSearchId(flightSearchRequestParams);
    }

    /**
     * Polling the proposal status endpoint till the status is COMPLETE.
     *
     * @param searchId   the searchId to get results for
     * @param proposalId the proposalId to get status for
     * @return completes once the polling has finished
     */
    public b_2 pollUntilProposalsAreReady(String searchId, String proposalId) {
        // Re-subscribes to the status call after each poll delay until the predicate returns true;
        // PENDING keeps polling and COMPLETE stops it.
        n statusObservable =
                flightApi.getProposalStatus(searchId, proposalId)
                .c(observable -> observable.a(POLLING_INTERVAL_MILLIS, TimeUnit.MILLISECONDS))
                .a(response -> {
                    // Only a successful response with a body is checked; anything else falls
                    // through to the throw and ends polling with an error.
                    if (response.a.a() && response.b != null) {
                        String status = response.b.getCode();
                        Timber.b("Proposal polling status: %s", status);
                        switch (status) {
                            case "COMPLETE":
                                return true;
                            case "PENDING":
                                return false;
                            // ERROR is logged here and then falls through to the throw, so the
                            // completable fails as it would for an unknown status.
                            case "ERROR":
                                Timber.b("Error with flight proposal status polling. searchId: %s, proposalId: %s",
                                        searchId, proposalId);

                        }
                    }
                    // Reached by unknown codes, ERROR, non-success responses and empty bodies; the
                    // exception carries the raw response.
                    throw new HttpException(response);
                }).b();

        return b.b.g.a_2.a(new b.b.e.e.a.a_2(statusObservable));
    }

    /**
     * Polling the search status endpoint till it has completed.
     *
     * @param searchId the key to use to get the results and status
     */
    public n<FlightSearchCode> pollUntilSearchResultsAreReady(String searchId) {
        // Same polling loop as for proposals, but the final COMPLETE response is then mapped to a
        // FlightSearchCode.
        return flightApi.getSearchStatus(searchId)
                .c(observable -> observable.a(POLLING_INTERVAL_MILLIS, TimeUnit.MILLISECONDS))
                .a(response -> {
                    if (response.a.a() && response.b != null) {
                        String status = response.b.getCode();
                        Timber.b("Flight search polling status: %s", status);
                        switch (status) {
                            case "COMPLETE":
                                return true;
                            case "PENDING":
                                return false;
                        }
                    }
                    throw new HttpException(response);
                }).b().b(response -> {
                    // A COMPLETE response that passed the predicate always has a body here; the
                    // else branch is a guard.
                    if (response.a.a() && response.b != null) {
                        return evaluateStatusFromMessages(response.b.getFlightSearchMessages());
                    } else {
                        return FlightSearchCode.ERROR;
                    }
                });
    }

    /**
     * Finds an appropriate status corresponding to the status of the search from the list of
     * search messages.
     * @param messages list of search messages from the flight search service
     * @return the appropriate result code reflecting the status of the search
     */
    private FlightSearchCode evaluateStatusFromMessages(List<FlightSearchMessage> messages) {
        // Null or empty message lists count as SUCCESS. The first ERROR message, or the first WARN
        // with NO_RESULT, decides the result, so list order matters.
        if (CollectionUtils.isNotEmpty(messages)) {
            for (FlightSearchMessage message : messages) {
                String messageType = message.getType();
                String messageCode = message.getCode();
                Timber.b("FlightSearchMessage: Type: %s, Code: %s: %s", messageType, messageCode,
                        message.getDescription());
                // A null message type would throw a NullPointerException from the string switch.
                switch (messageType) {
                    case "WARN":
                        if ("NO_RESULT".equals(messageCode)) {
                            return FlightSearchCode.NO_RESULTS;
                        }
                        break;
                    case "ERROR":
                        return FlightSearchCode.ERROR;
                }
            }
        }
        return FlightSearchCode.SUCCESS;
    }

    /**
     * Get the configured base service url
     *
     * @param configManager the configManager to get the configured base url
     * @return the configured base service url
     */
    private String getBaseServiceUrl(ConfigManager2 configManager) {
        // The trailing slash lets relative paths such as "v1/searches" resolve under the service
        // URL rather than replace its last segment.
        return configManager.getServiceUrl(ConfigKey.FLIGHT_SEARCH_SVC) + "/";
    }
}
