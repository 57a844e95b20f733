/*
 * Base class of the option types; it only keeps the fixed title that menus show.
 */
package com.dravavo.app.entity.tripaction;

/**
 * A choice of a nested trip action, shown by its title.
 */
public abstract class BaseOption {

    private final String title;

    public BaseOption(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
