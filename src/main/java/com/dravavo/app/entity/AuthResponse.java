package com.dravavo.app.entity;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The response returned when authenticating; kept by AuthManager for the signed-in user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthResponse implements JsonObject {

    @JsonProperty("productId")
    private int productId;

    @JsonProperty("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    @JsonProperty("companyId")
    private int companyId;

    @JsonProperty("isNAUser")
    private boolean naUser;

    @JsonProperty("companyName")
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public boolean isNAUser() {
        return naUser;
    }

    public int getProductId() {
        return productId;
    }

    @JsonProperty("userId")
    private int userId;

    @JsonProperty("locale")
    private String locale;

    @JsonProperty("isArranger")
    private boolean arranger;

    /** A user of the China point of sale (a Chinese locale). */
    public boolean isCNUser() {
        return locale != null && locale.toLowerCase(java.util.Locale.ROOT).startsWith("zh");
    }

    public int getUserId() {
        return userId;
    }

    public String getLocale() {
        return locale;
    }

    public boolean isArranger() {
        return arranger;
    }
}
