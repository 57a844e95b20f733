package com.travel.app.model;

/**
 * Marks the classes that are read from the back end's JSON answers.
 */
public interface ApiModel {
}
