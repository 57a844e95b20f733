package com.dravavo.common.model;

/**
 * Marks a model that is read from and written to JSON with Jackson.
 */
public interface JsonObject {
}
