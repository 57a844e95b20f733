package com.dravavo.common.model;

/**
 * Marks the model classes that are read from and written to JSON.
 */
public interface JsonObject {
}
