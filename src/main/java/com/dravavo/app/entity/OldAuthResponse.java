/*
 * Holds the profile returned by authentication and derives locale, language code, Microsoft LCID,
 * point of sale and region checks from it. getLocale appends the point of sale, which
 * getPointOfSale derives from productId, to a bare language and maps the result through a
 * supported-locale table, falling back to en_US. getMicrosoftLcidFromLocale looks up the resolved
 * locale and falls back to the language code. The resolved locale is cached on first call.
 * Arranger status comes from the first authenticated profile only.
 */
package com.dravavo.app.entity;

import android.text.TextUtils;

import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The response returned when authenticating.
 */
@Deprecated
public class OldAuthResponse implements JsonObject {

    /**
     * Returned by getMicrosoftLcidFromLocale when neither lookup table has an entry.
     */
    private static final String DEFAULT_LCID = "1033";

    @JsonProperty("email")
    private String email;

    @JsonProperty("locale")
    private String locale;

    @JsonProperty("lastName")
    private String lastName;

    @JsonProperty("firstName")
    private String firstName;

    /**
     * Drives getPointOfSale and every isXXUser check. It stays 0 when absent, and 0 matches no
     * product id here.
     */
    @JsonProperty("productId")
    private int productId;

    @JsonProperty("companyId")
    private int companyId;

    @JsonProperty("access_token")
    private String accessToken;

    @JsonProperty("userId")
    private int userId;

    @JsonProperty("scope")
    private String scope;

    /**
     * Starts at -1, so a response without bucket_id reads back as -1 rather than 0.
     */
    @JsonProperty("bucket_id")
    private int bucketId = -1;

    @JsonProperty("forceUpdate")
    private boolean forceUpdate;

    @JsonProperty("authenticated_entity")
    private AuthenticatedEntity authenticatedEntity;

    /**
     * username, pointOfSale, resolvedLocale and companyName carry no JSON property annotation.
     * pointOfSale and resolvedLocale are caches filled by their getters.
     */
    private String username;

    private String pointOfSale;

    private String resolvedLocale;

    private String companyName;

    public String getUsername() {
        return this.username;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getEmail() {
        return this.email;
    }

    /**
     * Example: locale "fr" with productId 60004 gets point of sale "CA", becomes "fr_CA" and maps
     * to fr_CA. "en_TH" maps to en_AU. A null locale or an unmapped value such as "pt_BR" ends as
     * en_US. The first call also rewrites the locale field itself, which getLanguageCode reads
     * afterwards.
     */
    public String getLocale() {
        if (resolvedLocale == null) {
            if (locale != null) {
                // Only a bare language gets a country appended. If productId has no point of sale,
                // the bare value is looked up as is, has no table entry, and becomes en_US.
                if (!locale.contains("_") && !TextUtils.isEmpty(getPointOfSale())) {
                    locale = locale + "_" + getPointOfSale();
                }
            }

            resolvedLocale = SUPPORTED_LOCALE_MAPPING.get(locale);
            if (resolvedLocale == null) {
                // default locale
                resolvedLocale = "en_US";
            }
        }
        return resolvedLocale;
    }

    /**
     * Example: resolved en_GB gives 2057 directly. Resolved de_DE has no full-locale entry, so its
     * language de gives 1031. The language code comes from the locale field, not the resolved
     * locale, so a raw "pt_BR" that resolves to en_US still yields 2070 through pt. A language
     * found in neither table gives 1033.
     */
    public String getMicrosoftLcidFromLocale() {
        final String resolvedLocale = getLocale();
        String lcid = LOCALE_LCID_MAP.get(resolvedLocale);
        if (lcid == null) {
            String languageCode = getLanguageCode();
            if (languageCode != null) {
                lcid = LANGUAGE_LCID_MAP.get(languageCode);
            }
        }
        return lcid == null ? DEFAULT_LCID : lcid;
    }

    /**
     * An unmapped productId yields "", which fails the emptiness check again next time. Such ids
     * are therefore looked up again on every call and return "".
     */
    public String getPointOfSale() {
        if (TextUtils.isEmpty(this.pointOfSale)) {
            this.pointOfSale = pointOfSaleForProduct(this.productId);
        }
        return this.pointOfSale;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(final int userId) {
        this.userId = userId;
    }

    public int getCompanyId() {
        return this.companyId;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public int getProductId() {
        return this.productId;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getScope() {
        return this.scope;
    }

    public int getBucketId() {
        return bucketId;
    }

    public boolean isForceUpdate() {
        return this.forceUpdate;
    }

    /**
     * Splits on underscore or hyphen and returns the first token; for example, "nb-NO" gives "nb".
     * A null or empty locale gives null. This reads the locale field, which getLocale may already
     * have extended with a country.
     */
    public String getLanguageCode() {
        if (!TextUtils.isEmpty(locale)) {
            String[] tokens = locale.split("_|-");
            if (tokens != null && tokens.length > 0) {
                return tokens[0];
            }
        }
        return null;
    }

    /**
     * Only the first profile in the list is consulted. A null entity or an empty list gives false.
     */
    public boolean isArranger() {
        boolean returnValue = false;
        if (this.authenticatedEntity != null) {
            final List<AuthenticatedProfile> authenticatedProfiles = this
                    .authenticatedEntity.getAuthenticatedProfiles();
            if (CollectionUtils.isNotEmpty(authenticatedProfiles)) {
                returnValue = authenticatedProfiles.get(0).isArranger();
            }
        }
        return returnValue;
    }

    public AuthenticatedEntity getAuthenticatedEntity() {
        return this.authenticatedEntity;
    }

    /**
     * NA means the US or CA product id. The Nordic check below means NO, SE, FI or DK.
     */
    public boolean isNAUser() {
        return isUSUser() || isCAUser();
    }

    public boolean isNordicUser() {
        return isNOUser() || isSEUser() || isFIUser() || isDKUser();
    }

    public boolean isUSUser() {
        return this.productId == PRODUCT_ID_US;
    }

    public boolean isCAUser() {
        return this.productId == PRODUCT_ID_CA;
    }

    public boolean isUKUser() {
        return this.productId == PRODUCT_ID_UK;
    }

    public boolean isCNUser() {
        return this.productId == PRODUCT_ID_CN;
    }

    public boolean isNOUser() {
        return this.productId == PRODUCT_ID_NO;
    }

    public boolean isSEUser() {
        return this.productId == PRODUCT_ID_SE;
    }

    public boolean isFIUser() {
        return this.productId == PRODUCT_ID_FI;
    }

    public boolean isDKUser() {
        return this.productId == PRODUCT_ID_DK;
    }

    public boolean isFRUser() {
        return PRODUCT_ID_FR == this.productId;
    }

    /**
     * Keys are locale strings as built by getLocale, and values are the locale to use. Most values
     * equal their key, but en_ID and en_TH go to en_AU and en_JP goes to en_US.
     */
    private static final Map<String, String> SUPPORTED_LOCALE_MAPPING = new HashMap<>();

    static {
        SUPPORTED_LOCALE_MAPPING.put("en_US", "en_US");
        SUPPORTED_LOCALE_MAPPING.put("en_CA", "en_CA");
        SUPPORTED_LOCALE_MAPPING.put("fr_CA", "fr_CA");
        SUPPORTED_LOCALE_MAPPING.put("es_AR", "es_AR");
        SUPPORTED_LOCALE_MAPPING.put("es_MX", "es_MX");
        SUPPORTED_LOCALE_MAPPING.put("en_AU", "en_AU");
        SUPPORTED_LOCALE_MAPPING.put("zh_CN", "zh_CN");
        SUPPORTED_LOCALE_MAPPING.put("en_HK", "en_HK");
        SUPPORTED_LOCALE_MAPPING.put("zh_HK", "zh_HK");
        SUPPORTED_LOCALE_MAPPING.put("en_IN", "en_IN");
        SUPPORTED_LOCALE_MAPPING.put("id_ID", "id_ID");
        SUPPORTED_LOCALE_MAPPING.put("en_ID", "en_AU");
        SUPPORTED_LOCALE_MAPPING.put("ja_JP", "ja_JP");
        SUPPORTED_LOCALE_MAPPING.put("en_JP", "en_US");
        SUPPORTED_LOCALE_MAPPING.put("ko_KR", "ko_KR");
        SUPPORTED_LOCALE_MAPPING.put("en_MY", "en_MY");
        SUPPORTED_LOCALE_MAPPING.put("ms_MY", "ms_MY");
        SUPPORTED_LOCALE_MAPPING.put("en_NZ", "en_NZ");
        SUPPORTED_LOCALE_MAPPING.put("en_PH", "en_PH");
        SUPPORTED_LOCALE_MAPPING.put("tl_PH", "tl_PH");
        SUPPORTED_LOCALE_MAPPING.put("en_SG", "en_SG");
        SUPPORTED_LOCALE_MAPPING.put("zh_TW", "zh_TW");
        SUPPORTED_LOCALE_MAPPING.put("en_TH", "en_AU");
        SUPPORTED_LOCALE_MAPPING.put("th_TH", "th_TH");
        SUPPORTED_LOCALE_MAPPING.put("vi_VN", "vi_VN");
        SUPPORTED_LOCALE_MAPPING.put("de_AT", "de_AT");
        SUPPORTED_LOCALE_MAPPING.put("fr_BE", "fr_BE");
        SUPPORTED_LOCALE_MAPPING.put("nl_BE", "nl_BE");
        SUPPORTED_LOCALE_MAPPING.put("da_DK", "da_DK");
        SUPPORTED_LOCALE_MAPPING.put("fr_FR", "fr_FR");
        SUPPORTED_LOCALE_MAPPING.put("de_DE", "de_DE");
        SUPPORTED_LOCALE_MAPPING.put("en_GB", "en_GB");
        SUPPORTED_LOCALE_MAPPING.put("en_IE", "en_IE");
        SUPPORTED_LOCALE_MAPPING.put("it_IT", "it_IT");
        SUPPORTED_LOCALE_MAPPING.put("nl_NL", "nl_NL");
        SUPPORTED_LOCALE_MAPPING.put("nb_NO", "nb_NO");
        SUPPORTED_LOCALE_MAPPING.put("es_ES", "es_ES");
        SUPPORTED_LOCALE_MAPPING.put("sv_SE", "sv_SE");
        SUPPORTED_LOCALE_MAPPING.put("de_CH", "de_CH");
        SUPPORTED_LOCALE_MAPPING.put("fr_CH", "fr_CH");
        SUPPORTED_LOCALE_MAPPING.put("it_CH", "it_CH");
        SUPPORTED_LOCALE_MAPPING.put("fi_FI", "fi_FI");
    }

    /**
     * Product ids compared by the isXXUser checks. pointOfSaleForProduct repeats these values as
     * literals, so changing a constant here does not change that switch.
     */
    private static final int PRODUCT_ID_US = 60000;

    private static final int PRODUCT_ID_CA = 60004;

    private static final int PRODUCT_ID_UK = 60003;

    private static final int PRODUCT_ID_CN = 60086;

    private static final int PRODUCT_ID_SE = 60010;

    private static final int PRODUCT_ID_FI = 60083;

    private static final int PRODUCT_ID_DK = 60013;

    private static final int PRODUCT_ID_NO = 60035;

    private static final int PRODUCT_ID_FR = 60020;

    /**
     * Checked first, by full locale, for locales whose LCID differs from their language's entry or
     * has none there.
     */
    private static final Map<String, String> LOCALE_LCID_MAP = new HashMap<>();

    static {
        LOCALE_LCID_MAP.put("en_GB", "2057");
        LOCALE_LCID_MAP.put("fr_CA", "3084");
        LOCALE_LCID_MAP.put("zh_CN", "2052");
    }

    /**
     * Fallback keyed by the language code from getLanguageCode.
     */
    private static final Map<String, String> LANGUAGE_LCID_MAP = new HashMap<>();

    static {
        LANGUAGE_LCID_MAP.put("cs", "1029");
        LANGUAGE_LCID_MAP.put("da", "1030");
        LANGUAGE_LCID_MAP.put("de", "1031");
        LANGUAGE_LCID_MAP.put("en", "1033");
        LANGUAGE_LCID_MAP.put("es", "1034");
        LANGUAGE_LCID_MAP.put("fi", "1035");
        LANGUAGE_LCID_MAP.put("fr", "1036");
        LANGUAGE_LCID_MAP.put("it", "1040");
        LANGUAGE_LCID_MAP.put("nb", "1044");
        LANGUAGE_LCID_MAP.put("nl", "1043");
        LANGUAGE_LCID_MAP.put("pl", "1045");
        LANGUAGE_LCID_MAP.put("pt", "2070");
        LANGUAGE_LCID_MAP.put("sv", "1053");
        LANGUAGE_LCID_MAP.put("tr", "1055");
    }

    /**
     * Uses the Locale argument, not this response's locale field. Example: language nb gives "no"
     * and fr gives "fr", while an empty or unlisted language such as ja gets the en entry, en-US.
     */
    public String getRouteHappyLanguage(final Locale locale) {
        String language = locale.getLanguage();
        if (CollectionUtils.hasText(language) && LOCALE_ROUTEHAPPY.containsKey(language.toLowerCase())) {
            language = LOCALE_ROUTEHAPPY.get(language);
        } else {
            language = LOCALE_ROUTEHAPPY.get("en");
        }
        return language;
    }

    private static final Map<String, String> LOCALE_ROUTEHAPPY = new HashMap<>();

    static {
        LOCALE_ROUTEHAPPY.put("nb", "no");
        LOCALE_ROUTEHAPPY.put("cs", "en-US");
        LOCALE_ROUTEHAPPY.put("da", "da");
        LOCALE_ROUTEHAPPY.put("de", "de");
        LOCALE_ROUTEHAPPY.put("en", "en-US");
        LOCALE_ROUTEHAPPY.put("es", "es");
        LOCALE_ROUTEHAPPY.put("fi", "fi");
        LOCALE_ROUTEHAPPY.put("fr", "fr");
        LOCALE_ROUTEHAPPY.put("fr-ca", "fr-CA");
        LOCALE_ROUTEHAPPY.put("it", "it");
        LOCALE_ROUTEHAPPY.put("nl", "nl");
        LOCALE_ROUTEHAPPY.put("pl", "pl");
        LOCALE_ROUTEHAPPY.put("pt", "pt");
        LOCALE_ROUTEHAPPY.put("sv", "sv");
        LOCALE_ROUTEHAPPY.put("tr", "tr");
        LOCALE_ROUTEHAPPY.put("zh", "zh");
    }

    /**
     * Maps a product id to a two-letter point of sale. Both 60027 and 61027 give IN, and 60003
     * gives UK. Any unlisted id gives the empty string, which getLocale treats as no point of
     * sale.
     */
    private static String pointOfSaleForProduct(final int productId) {
        String pointOfSale = "";
        switch (productId) {
            case 60000:
                pointOfSale = "US";
                break;
            case 60003:
                pointOfSale = "UK";
                break;
            case 60004:
                pointOfSale = "CA";
                break;
            case 60027:
                pointOfSale = "IN";
                break;
            case 60006:
                pointOfSale = "DE";
                break;
            case 60009:
                pointOfSale = "ES";
                break;
            case 60010:
                pointOfSale = "SE";
                break;
            case 60020:
                pointOfSale = "FR";
                break;
            case 60011:
                pointOfSale = "NL";
                break;
            case 60008:
                pointOfSale = "IT";
                break;
            case 60013:
                pointOfSale = "DK";
                break;
            case 60035:
                pointOfSale = "NO";
                break;
            case 60080:
                pointOfSale = "BE";
                break;
            case 60082:
                pointOfSale = "CH";
                break;
            case 60081:
                pointOfSale = "IE";
                break;
            case 60083:
                pointOfSale = "FI";
                break;
            case 60084:
                pointOfSale = "PL";
                break;
            case 60086:
                pointOfSale = "CN";
                break;
            case 60087:
                pointOfSale = "TR";
                break;
            case 61027:
                pointOfSale = "IN";
                break;
            case 61025:
                pointOfSale = "AU";
                break;
            default:
                pointOfSale = "";
                break;
        }

        return pointOfSale;
    }
}
