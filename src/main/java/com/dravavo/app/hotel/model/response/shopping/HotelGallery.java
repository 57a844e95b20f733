/*
 * Holds a hotel's photo addresses in three maps, one per size, each keyed by photo key and
 * replaced whole by its setter.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** A hotel's photos by their key, in three sizes: thumbnails, big and 1000 pixels wide. */
public class HotelGallery implements JsonObject {

    /**
     * LinkedHashMap keeps keys in insertion order, so iterating lists the photos in the order they
     * were put. A setter can swap in any Map, which then follows its own ordering.
     */
    private Map<String, HotelPhotoUrl> thumbnails = new LinkedHashMap<>();
    private Map<String, HotelPhotoUrl> big = new LinkedHashMap<>();
    private Map<String, HotelPhotoUrl> size1000 = new LinkedHashMap<>();

    public Map<String, HotelPhotoUrl> getThumbnails() { return thumbnails; }
    public void setThumbnails(Map<String, HotelPhotoUrl> thumbnails) { this.thumbnails = thumbnails; }
    public Map<String, HotelPhotoUrl> getBig() { return big; }
    public void setBig(Map<String, HotelPhotoUrl> big) { this.big = big; }
    public Map<String, HotelPhotoUrl> getSize1000() { return size1000; }
    public void setSize1000(Map<String, HotelPhotoUrl> size1000) { this.size1000 = size1000; }
}
