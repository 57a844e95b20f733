/*
 * Holds one room rate from a checkout response, mapped by Jackson, and derives availability, tax,
 * payment-type and rate-category answers from its raw strings. The rate category string drives
 * getInventorySource, isMerchantRate and useLocalCurrency. useLocalCurrency then chooses which of
 * two computed currency totals getTaxesAndExtrasTotal and getGrandTotal return. In this class only
 * calculatePricingTotals fills those totals by summing the day and per-stay rate elements, so it
 * must run before either totals getter. The per-diem violation text is built once from the
 * violation list and then cached.
 */
package com.dravavo.app.hotel.model.response.checkout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.dravavo.app.R;
import com.dravavo.app.enums.RateType;
import com.dravavo.app.viewmodel.CurrencyAmountViewModel;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import timber.log.Timber;

import org.apache.commons.lang3.StringUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RoomRateDetails {

	private LocalizedAmounts prices;
	private LocalizedAmounts crossoutPrices;
	/**
	 * isAvailable compares this case-insensitively with "Available". Any other value, including
	 * null, means unavailable.
	 */
	private String availabilityStatus;
	private RateRestrictions rateRestrictions;
	private LodgingRules lodgingRules;
	private Integer roomsAvailableCount;
	/**
	 * taxesAreIncludedInTotal and taxesAreUnknown compare this case-insensitively with fixed
	 * codes. A null value matches neither.
	 */
	private String taxInformation;
	private AtlantisRateDescriptor atlantisRateDescriptor;
	
    /**
     * Compared with exact, case-sensitive equals against RateType codes. This value alone decides
     * the inventory source, merchant status and which currency the totals use.
     */
    private String dravavoRateType;

	private String paymentType;

	/**
	 * Upper-cased before comparison, so values such as "ViaPay" or "billback" also match in
	 * roomIsViaPay and roomIsBillBack.
	 */
	private String roomType;
	
	private String ratePlanDescription;
	/**
	 * Jackson ignores this property in both directions, as it does crossoutCosts and the three
	 * ignored strings below. They only carry values set through their setters.
	 */
	@JsonIgnore
	private LocalizedAmounts costs;
	@JsonIgnore
	private LocalizedAmounts crossoutCosts;
	/**
	 * The totals sum the items of every day, but only the first day supplies the local and
	 * requested currency codes.
	 */
	private RoomPricingByDay[] roomPricingByDayList;
	private RoomPricingPerStay roomPricingPerStay;
	private RoomPricingTotals roomPricingTotals;

	@JsonIgnore
	private String privateRateDescriptor;
	@JsonIgnore
	private String negotiatedRateCode;
	@JsonIgnore
	private String unavailabilityDescription;

	private RatePolicyViolation[] ratePolicyViolationList;
    /**
     * Cache for getPerDiemViolationDescription. Null means the text has not been built yet, and an
     * empty string means it was built but no per-diem violation was found.
     */
    private String perDiemViolationDescription;

    /**
     * calculatePricingTotals writes all four totals below together. The totals getters pick the
     * local pair or the requested pair through useLocalCurrency.
     */
    private CurrencyAmountViewModel localCurrencyTaxesAndExtrasTotal;
    private CurrencyAmountViewModel requestedCurrencyTaxesAndExtrasTotal;
    private CurrencyAmountViewModel localCurrencyGrandTotal;
    private CurrencyAmountViewModel requestedCurrencyGrandTotal;
	
	
	public LocalizedAmounts getCrossoutPrices() {
		return crossoutPrices;
	}

	public void setCrossoutPrices(LocalizedAmounts crossoutPrices) {
		this.crossoutPrices = crossoutPrices;
	}

	public LocalizedAmounts getPrices() {
		return prices;
	}

	public void setPrices(LocalizedAmounts prices) {
		this.prices = prices;
	}

	public String getAvailabilityStatus() {
		return availabilityStatus;
	}

	public void setAvailabilityStatus(String availabilityStatus) {
		this.availabilityStatus = availabilityStatus;
	}

	@JsonIgnore
	public boolean isAvailable() {
			// The literal is the receiver of equalsIgnoreCase, so a null status returns false
			// instead of throwing.
			return "Available".equalsIgnoreCase(availabilityStatus);
	}

	/**
	 * Determine if the room type is VIAPAY.
	 * 
	 * @return true if the room type is VIAPAY, false otherwise.
	 */
	@JsonIgnore
	public boolean roomIsViaPay() {
		// isNotEmpty rules out null and empty values before toUpperCase is called.
		return StringUtils.isNotEmpty(roomType) && "VIAPAY".equals(roomType.toUpperCase());
	}

	/**
	 * Determine if the room type is BILLBACK.
	 * 
	 * @return true if the room type is BILLBACK, false otherwise.
	 */
	@JsonIgnore
	public boolean roomIsBillBack() {
		return StringUtils.isNotEmpty(roomType) && "BILLBACK".equals(roomType.toUpperCase());
	}

	public RateRestrictions getRateRestrictions() {
		return rateRestrictions;
	}

	public void setRateRestrictions(RateRestrictions rateRestrictions) {
		this.rateRestrictions = rateRestrictions;
	}

    public Boolean getIsMobileRate() {
        RateRestrictions restrictions = getRateRestrictions();
        // Returns a boxed Boolean that is never null. Missing restrictions count as not a mobile
        // rate.
        return restrictions != null ? Boolean.valueOf(restrictions.isMobileRate()) : Boolean.FALSE;
    }

	public LodgingRules getLodgingRules() {
		return lodgingRules;
	}

	public void setLodgingRules(LodgingRules lodgingRules) {
		this.lodgingRules = lodgingRules;
	}

	public Integer getRoomsAvailableCount() {
		return roomsAvailableCount;
	}

	public void setRoomsAvailableCount(Integer roomsAvailableCount) {
		this.roomsAvailableCount = roomsAvailableCount;
	}

	public String getTaxInformation() {
		return taxInformation;
	}

	public void setTaxInformation(String taxInformation) {
		this.taxInformation = taxInformation;
	}

	@JsonIgnore
	public boolean taxesAreIncludedInTotal() {
		return "TaxIncluded".equalsIgnoreCase(taxInformation);
	}

	@JsonIgnore
	public boolean taxesAreUnknown() {
		return "TaxUnknown".equalsIgnoreCase(taxInformation);
	}

	public AtlantisRateDescriptor getAtlantisRateDescriptor() {
		return atlantisRateDescriptor;
	}

	public void setAtlantisRateDescriptor(AtlantisRateDescriptor atlantisRateDescriptor) {
		this.atlantisRateDescriptor = atlantisRateDescriptor;
	}

	public String getDravavoRateType() {
		return dravavoRateType;
	}

	public void setDravavoRateType(String dravavoRateType) {
		this.dravavoRateType = dravavoRateType;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	@JsonIgnore
	public String getInventorySource() {
		// The checks run in this order and the first match wins. A null type, or any other type
		// such as published, Pegasus, Venere or direct agency, falls through to WSPN_PUBLISHED.
		if (isNegotiatedRate()) {
			return "WSPN_NEGOTIATED";
		} else if(isDravavoPreferredRate()) {
			return "EPR_MERCHANT";
		} else if(isExpediaSpecialRate()) {
			return "ESR_MERCHANT";
		} else if(isConsortiaRate()) {
			return "WSPN_CONSORTIA";
		} else {
			return "WSPN_PUBLISHED";
		}
	}
	
	@JsonIgnore
	public boolean isMerchantRate() {
		// Only the preferred and special types count as merchant rates. Neither of these two is
		// among the types useLocalCurrency lists.
		return isDravavoPreferredRate() || isExpediaSpecialRate();
	}
	
	@JsonIgnore
	public boolean isDravavoPreferredRate() {
		return (RateType.DRAVAVO_PREFERRED.code.equals(dravavoRateType));
	}
	
	@JsonIgnore
	public boolean isExpediaSpecialRate() {
		return (RateType.EXPEDIA_SPECIAL.code.equals(dravavoRateType));
	}
	
	@JsonIgnore
	public boolean isNegotiatedRate() {
		return (RateType.NEGOTIATED.code.equals(dravavoRateType));
	}

	@JsonIgnore
	public boolean isPublishedRate() {
		return (RateType.PUBLISHED.code.equals(dravavoRateType));
	}

	@JsonIgnore
	public boolean isConsortiaRate() {
		return (RateType.CONSORTIA.code.equals(dravavoRateType));
	}

    @JsonIgnore
    public boolean isPegasusPublishedRate() {
        return (RateType.PEGASUS_PUBLISHED.code.equals(dravavoRateType));
    }

    @JsonIgnore
    public boolean isVenereRate() {
        return (RateType.VENERE.code.equals(dravavoRateType));
    }

    @JsonIgnore
    public boolean isESRDirectAgencyRate() {
        return (RateType.ESR_DIRECT_AGENCY.code.equals(dravavoRateType));
    }

    @JsonIgnore
    public boolean isEPRDirectAgencyRate() {
        return (RateType.EPR_DIRECT_AGENCY.code.equals(dravavoRateType));
    }

	public String getRoomType() {
		return roomType;
	}

	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}

	/**
	 * @return the ratePlanDescription
	 */
	public String getRatePlanDescription() {
		return ratePlanDescription;
	}

	/**
	 * @param ratePlanDescription the ratePlanDescription to set
	 */
	public void setRatePlanDescription(String ratePlanDescription) {
		this.ratePlanDescription = ratePlanDescription;
	}

	/**
	 * @return the roomPricingByDayList
	 */
	public RoomPricingByDay[] getRoomPricingByDayList() {
		return roomPricingByDayList;
	}

	/**
	 * @param roomPricingByDayList the roomPricingByDayList to set
	 */
	public void setRoomPricingByDayList(RoomPricingByDay[] roomPricingByDayList) {
		this.roomPricingByDayList = roomPricingByDayList;
	}

	/**
	 * @return the roomPricingPerStay
	 */
	public RoomPricingPerStay getRoomPricingPerStay() {
		return roomPricingPerStay;
	}

	/**
	 * @param roomPricingPerStay the roomPricingPerStay to set
	 */
	public void setRoomPricingPerStay(RoomPricingPerStay roomPricingPerStay) {
		this.roomPricingPerStay = roomPricingPerStay;
	}

	/**
	 * @return the roomPricingTotals
	 */
	public RoomPricingTotals getRoomPricingTotals() {
		return roomPricingTotals;
	}

	/**
	 * @param roomPricingTotals the roomPricingTotals to set
	 */
	public void setRoomPricingTotals(RoomPricingTotals roomPricingTotals) {
		this.roomPricingTotals = roomPricingTotals;
	}

	public String getPrivateRateDescriptor() {
		return privateRateDescriptor;
	}

	public void setPrivateRateDescriptor(String privateRateDescriptor) {
		this.privateRateDescriptor = privateRateDescriptor;
	}

	public LocalizedAmounts getCosts() {
		return costs;
	}

	public void setCosts(LocalizedAmounts costs) {
		this.costs = costs;
	}

	public LocalizedAmounts getCrossoutCosts() {
		return crossoutCosts;
	}

	public void setCrossoutCosts(LocalizedAmounts crossoutCosts) {
		this.crossoutCosts = crossoutCosts;
	}

	public String getNegotiatedRateCode() {
		return negotiatedRateCode;
	}

	public void setNegotiatedRateCode(String negotiatedRateCode) {
		this.negotiatedRateCode = negotiatedRateCode;
	}

	public String getUnavailabilityDescription() {
		return unavailabilityDescription;
	}

	public void setUnavailabilityDescription(String unavailabilityDescription) {
		this.unavailabilityDescription = unavailabilityDescription;
	}
	
	public RatePolicyViolation[] getRatePolicyViolationList() {
		return ratePolicyViolationList;
	}

	public void setRatePolicyViolationList(RatePolicyViolation[] ratePolicyViolationList) {
		this.ratePolicyViolationList = ratePolicyViolationList;
	}

    @JsonIgnore
    @SuppressLint("StringFormatMatches")
    public String getPerDiemViolationDescription(Context context) {
        // The text is built only once. The field is set to an empty string before the scan, so a
        // list with no per-diem violation is not scanned again. Later calls return the cached text
        // and do not use the Context they are given.
        if (perDiemViolationDescription == null) {
            perDiemViolationDescription = "";
            if (ratePolicyViolationList != null) {
                for (int i = 0; i < ratePolicyViolationList.length; i++) {
                    // Only the first HotelPerDiemPolicyViolated entry is used, because the break
                    // ends the scan.
                    if ("HotelPerDiemPolicyViolated".equals(ratePolicyViolationList[i].getViolation())) {
                        ViolationDetails violationDetails = ratePolicyViolationList[i].getViolationDetails();
                        PerDiemViolationDetails perDiemDetails = violationDetails.getPerDiemViolationDetails();
	                    String limit = perDiemDetails.getPerDiemLimit().getAmountDisplayRounded();
	                    String perDiemRegionName = perDiemDetails.getPerDiemRegionName();

	                    // A null or empty region name selects the message without a region.
	                    // Otherwise the region is passed as the second format argument, after the
	                    // rounded limit.
	                    if (TextUtils.isEmpty(perDiemRegionName)) {
		                    perDiemViolationDescription = context.getString(R.string.hotelBooking_msg_perDiemViolationDescription, limit);
	                    } else {
		                    perDiemViolationDescription = context.getString(R.string.hotelBooking_msg_perDiemViolationDescriptionWithRegion, limit, perDiemRegionName);
	                    }
                        break;
                    }
                }
            }
        }
        return perDiemViolationDescription;
    }

    @JsonIgnore
    public boolean hasPolicyViolations() {
        // An empty array counts as no violations, the same as null.
        return ratePolicyViolationList != null && ratePolicyViolationList.length > 0;
    }
    
    @JsonIgnore
    /**
     * Returns the requested currency code used for this price, read from the first day's pricing.
     */
    public String getRequestedCurrencyCode() {
        // Only the first day's code is read. A null or empty day list, or an empty code, is logged
        // as an error and replaced by "USD", so the result is never null or empty.
        String currencyCode = null;
        if (!CollectionUtils.isEmpty(roomPricingByDayList)) {
            currencyCode = roomPricingByDayList[0].getRequestedCurrencyCode();
        }
        if (TextUtils.isEmpty(currencyCode)) {
            Timber.e("Failed to get requested currency code. Defaulting to USD");
            currencyCode = "USD";
        }
        return currencyCode;
    }

    @JsonIgnore
    /**
     * Returns the local currency used for this price.
     */
    public String getLocalCurrencyCode() {
        // Uses the same first-day lookup and USD fallback as getRequestedCurrencyCode, applied to
        // the local currency.
        String currencyCode = null;
        if (!CollectionUtils.isEmpty(roomPricingByDayList)) {
            currencyCode = roomPricingByDayList[0].getLocalCurrencyCode();
        }
        if (TextUtils.isEmpty(currencyCode)) {
            Timber.e("Failed to get local currency code. Defaulting to USD");
            currencyCode = "USD";
        }
        return currencyCode;
    }

    /**
     * Returns true if currency should be displayed in local currency:
     * true for negotiated, consortia, published, Pegasus published, Venere and direct agency rates,
     * false otherwise.
     */
    public boolean useLocalCurrency() {
        // A null or empty rate type means requested currency. The preferred and special types, and
        // any type not listed below, also give false.
        if (TextUtils.isEmpty(dravavoRateType)) {
           return false;
        }
        return isNegotiatedRate() || isConsortiaRate() || isPublishedRate() || isPegasusPublishedRate() || isVenereRate() || isESRDirectAgencyRate() || isEPRDirectAgencyRate();
    }

    /**
     * Recomputes all four totals from scratch on each call, since every sum starts at zero. For
     * each day and then the per-stay entry, in each currency: an item with a null amount is
     * skipped, a base item adds to the grand total only, and a tax item adds to both the grand and
     * the taxes-and-extras totals. Any other item type adds to neither. Example: two nights at
     * base 100 plus tax 12 each, plus a per-stay tax of 5, give a grand total of 229 and
     * taxes-and-extras of 29. Each rateElements and both of its item lists are read directly, so
     * they must be present.
     */
    public void calculatePricingTotals(String currencyLocale) {
        double localCurrencyTaxesAndExtrasTotalAmount = 0.0d;
        double localCurrencyGrandTotalAmount = 0.0d;
        double requestedCurrencyTaxesAndExtrasTotalAmount = 0.0d;
        double requestedCurrencyGrandTotalAmount = 0.0d;

        if(this.roomPricingByDayList!=null) {
            for (RoomPricingByDay roomPricingByDay : this.roomPricingByDayList) {
                // Local and requested items go into separate sums, and amounts are never converted
                // between currencies.
                for(RateElement rateElement : roomPricingByDay.getRateElements().getLocalCurrencyRateItems().getRateElementArray()) {
                    if(rateElement.getAmount()!=null) {
                        if(rateElement.isBaseElement()) {
                            localCurrencyGrandTotalAmount+=rateElement.getAmount();
                        } else if (rateElement.isTaxElement()) {
                            localCurrencyGrandTotalAmount+=rateElement.getAmount();
                            localCurrencyTaxesAndExtrasTotalAmount+=rateElement.getAmount();
                        }    
                    }
                }

                for(RateElement rateElement : roomPricingByDay.getRateElements().getRequestedCurrencyRateItems().getRateElementArray()) {
                    if(rateElement.getAmount()!=null) {
                        if(rateElement.isBaseElement()) {
                            requestedCurrencyGrandTotalAmount+=rateElement.getAmount();
                        } else if (rateElement.isTaxElement()) {
                            requestedCurrencyGrandTotalAmount+=rateElement.getAmount();
                            requestedCurrencyTaxesAndExtrasTotalAmount+=rateElement.getAmount();
                        }    
                    }
                }
            }
        }

        // Per-stay charges are added on top of the nightly sums rather than replacing them.
        if(this.roomPricingPerStay!=null) {
            for(RateElement rateElement : roomPricingPerStay.getRateElements().getLocalCurrencyRateItems().getRateElementArray()) {
                if(rateElement.getAmount()!=null) {
                    if(rateElement.isBaseElement()) {
                        localCurrencyGrandTotalAmount+=rateElement.getAmount();
                    } else if (rateElement.isTaxElement()) {
                        localCurrencyGrandTotalAmount+=rateElement.getAmount();
                        localCurrencyTaxesAndExtrasTotalAmount+=rateElement.getAmount();
                    }    
                }
            }

            for(RateElement rateElement : roomPricingPerStay.getRateElements().getRequestedCurrencyRateItems().getRateElementArray()) {
                if(rateElement.getAmount()!=null) {
                    if(rateElement.isBaseElement()) {
                        requestedCurrencyGrandTotalAmount+=rateElement.getAmount();
                    } else if (rateElement.isTaxElement()) {
                        requestedCurrencyGrandTotalAmount+=rateElement.getAmount();
                        requestedCurrencyTaxesAndExtrasTotalAmount+=rateElement.getAmount();
                    }    
                }
            }
        }

        // The currency codes come from the first day's rate elements with a USD fallback, even
        // when only per-stay items contributed. currencyLocale is passed to each view model
        // unchanged.
        final String localCurrencyCode = getLocalCurrencyCode();
        this.localCurrencyTaxesAndExtrasTotal = new CurrencyAmountViewModel(localCurrencyTaxesAndExtrasTotalAmount, localCurrencyCode, currencyLocale);
        this.localCurrencyGrandTotal = new CurrencyAmountViewModel(localCurrencyGrandTotalAmount, localCurrencyCode, currencyLocale);
        final String requestedCurrencyCode = getRequestedCurrencyCode();
        this.requestedCurrencyTaxesAndExtrasTotal = new CurrencyAmountViewModel(requestedCurrencyTaxesAndExtrasTotalAmount, requestedCurrencyCode, currencyLocale);
        this.requestedCurrencyGrandTotal = new CurrencyAmountViewModel(requestedCurrencyGrandTotalAmount, requestedCurrencyCode, currencyLocale);
    }

    @JsonIgnore
    public CurrencyAmountViewModel getTaxesAndExtrasTotal() {
        // Returns null if calculatePricingTotals has not run. The pair is chosen when this is
        // called, so changing dravavoRateType afterwards switches currency without recomputing.
        return useLocalCurrency() ? localCurrencyTaxesAndExtrasTotal : requestedCurrencyTaxesAndExtrasTotal;
    }

    @JsonIgnore
    public CurrencyAmountViewModel getGrandTotal() {
        // Makes the same local-or-requested choice as getTaxesAndExtrasTotal, for the grand total.
        return useLocalCurrency() ? localCurrencyGrandTotal : requestedCurrencyGrandTotal;
    }
}
