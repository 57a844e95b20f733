/*
 * A plain enum with no data, compared by constant alone.
 */
package com.dravavo.app.enums;

/**
 * Which end of a route a place is: where it starts or where it ends; DEFAULT where a screen was
 * not told.
 */
public enum LocationType {
    ORIGIN,
    DESTINATION,
    DEFAULT
}
