/*
 * An abstract base that fixes an option's title at construction and exposes it read-only.
 */
package com.dravavo.app.trips.model.response.tripaction;

public abstract class BaseOption {

    private String title;

    public BaseOption(final String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
