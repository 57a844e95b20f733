/*
 * Asks the agent-assist service to schedule a callback with an authenticated GET. Every input
 * travels as a query parameter built by UrlBuilder from ScheduleCallbackParams. The URL is built
 * in the constructor, so invalid params fail before the request object exists.
 */
package com.dravavo.app.connection.request;

import android.text.TextUtils;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.params.ScheduleCallbackParams;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.response.ScheduleCallbackResponse;
import com.dravavo.app.util.UrlBuilder;
import com.dravavo.common.exception.ShouldNotHappenException;

public class ScheduleCallbackRequest extends AuthenticatedRequest<ScheduleCallbackResponse> {
	
	public ScheduleCallbackRequest( ScheduleCallbackParams requestParams, ResponseCallback2<ScheduleCallbackResponse> callbacks ) {
		super( Method.GET, buildQueryUrl( requestParams ), callbacks, callbacks, ScheduleCallbackResponse.class );
	}

	private static String buildQueryUrl( ScheduleCallbackParams params ) {
		String baseUrl = getConfigManager().getUri( ConfigKey.AGENT_ASSIST_SVC, "scheduleCallbackUri" );
		
		UrlBuilder urlBuilder = new UrlBuilder( baseUrl );

		// queueId and the callback phone number are required. TextUtils.isEmpty treats null as
		// empty, so either null or "" throws out of the constructor.
		if ( TextUtils.isEmpty( params.getQueueId() ) || TextUtils.isEmpty( params.getCallbackPhoneNumber() ) ) {
			throw new ShouldNotHappenException( "Schedule callback: queueId or callback phone number is empty." );
		}
		
		urlBuilder.appendParam( "queueId", params.getQueueId() )
			.appendParam( "callbackPhoneNumber", params.getCallbackPhoneNumber() );
		
		// Optional parameters are added only when non-empty, so absent values are left out
		// entirely instead of being sent blank.
		if ( !TextUtils.isEmpty( params.getItinNumber() ) ) {
			urlBuilder.appendParam( "itineraryNumber", params.getItinNumber() );
		}

		if ( !TextUtils.isEmpty( params.getFreeFormText() ) ) {
			urlBuilder.appendParam( "freeFormText", params.getFreeFormText() );
		}
		
		// UrlBuilder's builder field is read directly to produce the final string.
		return urlBuilder.builder.toString();
	}
	
	@Override
	protected String buildRequestDetailsLogEntry() {
		return null;
	}

}
