package com.dravavo.app.flight.model.api;

import b.b.n;

import com.dravavo.app.flight.model.request.FlightProposalRequest;
import com.dravavo.app.flight.model.request.FlightSearchRequestParams;
import com.dravavo.app.flight.model.response.pricing.FlightProposalResponse;
import com.dravavo.app.flight.model.response.pricing.FlightProposalStatus;
import com.dravavo.app.flight.model.response.results.FlightSearchPollingStatus;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Services for the Flight Search API
 */
public interface FlightApi {

    /**
     * Get {@link FlightProposalResponse} for the specified searchId at the proposal_id level
     * to get pricing details.
     *
     * @param searchId   the searchId to use to get the results
     * @param proposalId the proposalId to get the response for
     * @return the {@link FlightProposalResponse} for the specified search id and proposal id
     */
    @GET(value = "v1/searches/{search_id}/proposals/{proposal_id}")
    n<Response<FlightProposalResponse>> getProposal(
            @Path(value = "search_id") String searchId,
            @Path(value = "proposal_id") String proposalId);

    /**
     * Get {@link FlightProposalStatus} for the specific proposal
     *
     * @param searchId   the searchId to get results for
     * @param proposalId the proposalId to get status for
     * @return the {@link FlightProposalStatus} containing the state of the pricing proposal request
     */
    @GET(value = "v1/searches/{search_id}/proposals/{proposal_id}/status")
    n<Response<FlightProposalStatus>> getProposalStatus(
            @Path(value = "search_id") String searchId,
            @Path(value = "proposal_id") String proposalId);

    /**
     * Returns the proposals for the specified flight selection
     *
     * @param searchId              the search id to get proposals on
     * @param flightProposalRequest the initial flight selection information
     * @return the {@link FlightProposalResponse} for the request
     */
    @POST(value = "v1/searches/{search_id}/proposals")
    n<Response<FlightProposalResponse>> getProposals(
            @Path(value = "search_id") String searchId,
            @Body FlightProposalRequest flightProposalRequest);

    /**
     * Gets a flight search id required for subsequent search requests with params specified in
     * the body
     *
     * @param flightSearchRequestParams the body of the search id request with params
     * @return the {@link String} value of the search id requested.
     */
    @POST(value = "v1/searches")
    n<Response<String>> getSearchId(@Body FlightSearchRequestParams flightSearchRequestParams);

    /**
     * Get the polling status for the specified searchId
     *
     * @param searchId the key to use to get the status
     * @return the {@link FlightSearchPollingStatus} for the searchId
     */
    @GET(value = "v1/searches/{search_id}/status")
    n<Response<FlightSearchPollingStatus>> getSearchStatus(@Path(value = "search_id") String searchId);
}
