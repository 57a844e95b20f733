/*
 * Two fare kinds with no data of their own, so each is known only by its name.
 */
package com.dravavo.app.flight.model.response;

/**
 * The kind of a segment's fare: one that anyone can book, or one that the company negotiated.
 */
public enum FareType {
    PUBLISHED, NEGOTIATED
}
