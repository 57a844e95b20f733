/*
 * Splits a hotel's extra rates into three lists of HotelRoom, which HotelMoreRatesResponse
 * carries. Each list starts empty, so a group that is never set reads as an empty list. Each
 * setter replaces the whole list rather than adding to it.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** More rates of a hotel in three groups: qualified, the others, and out of the travel policy. */
public class HotelExtraRooms implements JsonObject {

    private List<HotelRoom> qualifiedRooms = new ArrayList<>();
    private List<HotelRoom> remainingRooms = new ArrayList<>();
    private List<HotelRoom> outOfPolicyRooms = new ArrayList<>();

    public List<HotelRoom> getQualifiedRooms() { return qualifiedRooms; }
    public void setQualifiedRooms(List<HotelRoom> rooms) { this.qualifiedRooms = rooms; }
    public List<HotelRoom> getRemainingRooms() { return remainingRooms; }
    public void setRemainingRooms(List<HotelRoom> rooms) { this.remainingRooms = rooms; }
    public List<HotelRoom> getOutOfPolicyRooms() { return outOfPolicyRooms; }
    public void setOutOfPolicyRooms(List<HotelRoom> rooms) { this.outOfPolicyRooms = rooms; }
}
