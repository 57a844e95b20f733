package com.dravavo.app.entity.googlemaps;

import com.dravavo.common.model.JsonObject;

/**
 * A place found on the map for a car event, such as the fuel stop before drop-off; empty until a
 * search fills it.
 */
public class GoogleMapsPlace implements JsonObject {
}
