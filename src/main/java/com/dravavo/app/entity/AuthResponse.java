/*
 * Holds the session fields read from JSON, ignoring unknown ones, and derives the user's region
 * from them. The point of sale and the US and CA checks come from productId, and the China check
 * and the language code come from locale.
 */
package com.dravavo.app.entity;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The response returned when authenticating; kept by AuthManager for the signed-in user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthResponse implements JsonObject {

    /**
     * Zero when the field is absent. Zero matches no point of sale and gives an empty code.
     */
    @JsonProperty("productId")
    private int productId;

    /**
     * AuthenticatedRequest sends this as a Bearer token for the signed-in user.
     */
    @JsonProperty("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    @JsonProperty("companyId")
    private int companyId;

    /**
     * False when absent, like the other boolean fields.
     */
    @JsonProperty("isNAUser")
    private boolean naUser;

    @JsonProperty("companyName")
    private String companyName;
    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("lastName")
    private String lastName;
    @JsonProperty("email")
    private String email;
    @JsonProperty("scope")
    private String scope;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    /** The user's scopes, from the space-separated scope of the session. */
    public UserProfile getUserProfile() {
        return new UserProfile(scope);
    }

    /** The profile the session acts for: the signed-in user's. */
    public int getActiveProfileId() {
        // Always returns the userId field, so it equals getUserId.
        return userId;
    }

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

    /**
     * Declared after the accessor that returns it. Jackson fills it through the annotation, so the
     * order of the fields doesn't matter.
     */
    @JsonProperty("userId")
    private int userId;

    @JsonProperty("locale")
    private String locale;

    @JsonProperty("isArranger")
    private boolean arranger;

    /** A user of the China point of sale (a Chinese locale). */
    public boolean isCNUser() {
        // Case is folded with the root locale, so zh_CN and ZH-tw both count. A missing locale is
        // not Chinese.
        return locale != null && locale.toLowerCase(java.util.Locale.ROOT).startsWith("zh");
    }

    public int getUserId() {
        return userId;
    }

    public String getLocale() {
        return locale;
    }

    /** The language of the user's locale (en of en_GB). */
    public String getLanguageCode() {
        // Splits on an underscore or a hyphen, so en_GB and en-GB both give en. A locale with
        // neither character comes back whole.
        return locale == null ? null : locale.split("[_-]")[0];
    }

    public boolean isArranger() {
        return arranger;
    }

    /** The product ids of the United States and Canada (as OldAuthResponse has them). */
    private static final int PRODUCT_ID_US = 60000;
    private static final int PRODUCT_ID_CA = 60004;

    public boolean isUSUser() {
        return productId == PRODUCT_ID_US;
    }

    public boolean isCAUser() {
        return productId == PRODUCT_ID_CA;
    }

    /**
     * Two-letter point-of-sale code of the product, as OldAuthResponse gives it; unknown IDs give "".
     */
    public String getPointOfSale() {
        // Unknown ids, including zero from a missing field, give an empty string. Both 60027 and
        // 61027 give IN.
        switch (productId) {
            case PRODUCT_ID_US: return "US";
            case 60003: return "UK";
            case PRODUCT_ID_CA: return "CA";
            case 60027: case 61027: return "IN";
            case 60006: return "DE";
            case 60009: return "ES";
            case 60010: return "SE";
            case 60020: return "FR";
            case 60011: return "NL";
            case 60008: return "IT";
            case 60013: return "DK";
            case 60035: return "NO";
            case 60080: return "BE";
            case 60082: return "CH";
            case 60081: return "IE";
            case 60083: return "FI";
            case 60084: return "PL";
            case 60086: return "CN";
            case 60087: return "TR";
            case 61025: return "AU";
            default: return "";
        }
    }
}
