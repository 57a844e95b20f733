/*
 * Base for polymorphic position geometry: Jackson picks the subtype from the JSON "type" property,
 * and "Point" maps to GaiaPoint.
 */
package com.dravavo.app.entity.response.gaia;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.NoClass;

/**
 * An unrecognized type name falls back to NoClass, which Jackson treats as a null value, so
 * callers must null-check the position.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = NoClass.class)
@JsonSubTypes(value =  {
    @JsonSubTypes.Type(name = "Point", value = GaiaPoint.class)
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class GaiaGeometry implements JsonObject {

  public enum Type {
    /**
     * The value string matches the subtype name registered above; getType lets callers branch
     * without instanceof.
     */
    POINT("Point");

    private String value;

    Type(String value) {
      this.value = value;
    }

    public final String getValue() {
      return value;
    }
  }

  public abstract Type getType();
}
