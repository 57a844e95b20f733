package com.dravavo.app.enums;

/**
 * Which end of a route a place is: where it starts or where it ends.
 */
public enum LocationType {
    ORIGIN,
    DESTINATION
}
