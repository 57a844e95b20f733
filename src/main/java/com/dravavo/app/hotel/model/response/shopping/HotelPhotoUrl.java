/*
 * Holds one photo address as text; HotelGallery maps keys to it, and HotelPhotoUrls holds one.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

/** The address of one of a hotel's photos. */
public class HotelPhotoUrl implements JsonObject {

    private String photoUrl;

    public String getPhotoUrl() { return photoUrl; }
    public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }
}
