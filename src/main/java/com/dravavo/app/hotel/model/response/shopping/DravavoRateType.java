package com.dravavo.app.hotel.model.response.shopping;

/**
 * Rate types used by the Dravavo application.
 */
public enum DravavoRateType
{
    WSPN_NEGOTIATED("WSPN_NEGOTIATED"),            // WSPN with a negotiated rate.
    WSPN_PUBLISHED("WSPN_PUBLISHED"),              // WSPN with a published rate.
    WSPN_CONSORTIA("WSPN_CONSORTIA"),
    ESR_MERCHANT("ESR_MERCHANT"),                  // ESR Merchant rate 
    ESR_DIRECT_AGENCY("ESR_DIRECT_AGENCY"),        // ESR Direct Agency rate.
    EPR_MERCHANT("EPR_MERCHANT"),                  // EPR Merchant rate
    EPR_DIRECT_AGENCY("EPR_DIRECT_AGENCY"),        // EPR Direct Agency Rate.
    VENERE("VENERE"),
    PRIVATE("PRIVATE"),                            // Private rate.
    PREMIER_INN("PREMIER_INN");
    
    private final String rateType;
    
    private DravavoRateType(String rateType)
    {
        this.rateType = rateType;
    }
    
    /**
     * Returns true if this rate type is either EPR Merchant, EPR Direct Agency or WSPN Consortia related, which have preferred status.
	 */
	public static boolean isDravavoPreferred(final String rateType)
	{
		// The two EPR names match in any letter case, while the consortia name must match case
		// exactly. A null argument returns false.
		return EPR_MERCHANT.rateType.equalsIgnoreCase(rateType) || EPR_DIRECT_AGENCY.rateType.equalsIgnoreCase(rateType) || WSPN_CONSORTIA.rateType.equals(rateType);
	}
    
    /**
     * Returns true if this rate type is a private rate (letter case ignored, null false).
	 */
	public static boolean isPrivate(final String rateType)
	{
		return PRIVATE.rateType.equalsIgnoreCase(rateType);
	}

    /**
     * Returns true if this rate type is Dravavo negotiated rate.
	 */
	public static boolean isNegotiated(final String rateType)
	{
		// Matching ignores letter case, and a null argument returns false.
		return WSPN_NEGOTIATED.rateType.equalsIgnoreCase(rateType);
	}
}
