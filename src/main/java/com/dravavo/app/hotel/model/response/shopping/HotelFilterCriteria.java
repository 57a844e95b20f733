/*
 * Carries how a hotel search is narrowed and ordered: a least star count, a hotel name, a
 * neighbourhood id, hotel and rate amenities, in-policy and company-paid switches, a price range
 * and a sort. HotelSearchOptions holds one for the search form. HotelResultsActivity swaps in a
 * new one when the filter screen applies. Every field starts unset, and the no-argument
 * constructor keeps it so.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the hotel results are narrowed to and sorted by; empty, it narrows nothing.
 */
public class HotelFilterCriteria implements JsonObject {

    /**
     * Zero means no star limit; HotelSearchOptions lists the stars as a chosen option only above
     * 0.
     */
    private int minStars;
    private String hotelName;
    private String neighborhoodGaiaId;
    private List<String> hotelAmenities = new ArrayList<>();
    private List<String> rateAmenities = new ArrayList<>();
    private boolean inPolicyRatesOnly;
    private boolean companyPaidRatesOnly;
    /**
     * Boxed, unlike minStars, so each bound can stay null instead of taking 0.
     */
    private Integer lowPrice;
    private Integer highPrice;
    /**
     * Null until set; HotelResultsActivity reads a null sort as SortType.PREFERRED.
     */
    private SortType sortType;

    public HotelFilterCriteria() {
    }

    /**
     * Sets only the stars and the name; the rest keep their defaults: empty lists, false switches,
     * and null prices and sort.
     */
    public HotelFilterCriteria(int minStars, String hotelName) {
        this.minStars = minStars;
        this.hotelName = hotelName;
    }

    public int getMinStars() { return minStars; }
    public void setMinStars(int minStars) { this.minStars = minStars; }
    public String getHotelName() { return hotelName; }
    public void setHotelName(String hotelName) { this.hotelName = hotelName; }
    public String getNeighborhoodGaiaId() { return neighborhoodGaiaId; }
    public void setNeighborhoodGaiaId(String neighborhoodGaiaId) { this.neighborhoodGaiaId = neighborhoodGaiaId; }
    public List<String> getHotelAmenities() { return hotelAmenities; }
    public void setHotelAmenities(List<String> hotelAmenities) { this.hotelAmenities = hotelAmenities; }
    public List<String> getRateAmenities() { return rateAmenities; }
    public void setRateAmenities(List<String> rateAmenities) { this.rateAmenities = rateAmenities; }
    public boolean isInPolicyRatesOnly() { return inPolicyRatesOnly; }
    public void setInPolicyRatesOnly(boolean inPolicyRatesOnly) { this.inPolicyRatesOnly = inPolicyRatesOnly; }
    public boolean isCompanyPaidRatesOnly() { return companyPaidRatesOnly; }
    public void setCompanyPaidRatesOnly(boolean companyPaidRatesOnly) { this.companyPaidRatesOnly = companyPaidRatesOnly; }
    public Integer getLowPrice() { return lowPrice; }
    public void setLowPrice(Integer lowPrice) { this.lowPrice = lowPrice; }
    public Integer getHighPrice() { return highPrice; }
    public void setHighPrice(Integer highPrice) { this.highPrice = highPrice; }
    public SortType getSortType() { return sortType; }
    public void setSortType(SortType sortType) { this.sortType = sortType; }
}
