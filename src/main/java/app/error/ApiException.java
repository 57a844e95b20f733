/*
 * Checked exception that carries the failed Response and its parsed JSON body alongside the
 * message. Both are public final fields with plain getters.
 */
package app.error;

import com.fasterxml.jackson.databind.JsonNode;

import unnamed.Response;

public class ApiException extends Exception {

	public final Response response;

	public final JsonNode body;

	public ApiException(String message, Response r, JsonNode node) {
		super(message);
		this.response = r;
		this.body = node;
	}

	public Response getResponse() {
		return response;
	}

	public JsonNode getBody() {
		return body;
	}
}
