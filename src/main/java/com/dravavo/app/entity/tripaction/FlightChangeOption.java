/*
 * Pairs a menu title with the kind of change and the link to open for it; every value is fixed at
 * construction.
 */
package com.dravavo.app.entity.tripaction;

/**
 * A way to change a booked flight: exchange it or cancel it, on the page of its change link.
 */
public class FlightChangeOption extends BaseOption {

    public enum OptionType {
        EXCHANGE,
        CANCEL
    }

    private final OptionType type;
    /**
     * Stored exactly as passed in, so a null link stays null.
     */
    private final String qscrUri;

    public FlightChangeOption(String title, OptionType type, String qscrUri) {
        super(title);
        this.type = type;
        this.qscrUri = qscrUri;
    }

    public OptionType getType() {
        return type;
    }

    public String getQscrUri() {
        return qscrUri;
    }
}
