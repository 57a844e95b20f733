/*
 * Holds an action name and a URL read from JSON, with an ACTION enum whose single CHECKIN constant
 * exposes its label through getName.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ActionLink implements JsonObject {
	@JsonProperty("action")
	private String action;

	@JsonProperty("url")
	private String url;

	public String getAction() {
		return action;
	}

	public String getUrl() {
		return url;
	}

	public enum ACTION {
		CHECKIN("CHECKIN");

		private String name;

		private ACTION(String name) {
			this.name = name;
		}

		public final String getName() {
			return this.name;
		}
	}
}
