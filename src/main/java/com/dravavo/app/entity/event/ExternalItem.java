package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ExternalItem Class represents the user's external item's via external system.
 */
public class ExternalItem implements JsonObject {
    /**
     * Public field filled directly by Jackson. It has no getter.
     */
    @JsonProperty("external_system")
    public String externalSystem;

    /** The item's group and line in the external system (the unbooked item's check-out sends them). */
    @JsonProperty("group_id")
    public String groupId;

    @JsonProperty("line_id")
    public String lineId;

}
