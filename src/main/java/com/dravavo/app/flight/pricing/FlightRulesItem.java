/*
 * Holds one row of a fare's rules screen, its three values fixed at construction.
 */
package com.dravavo.app.flight.pricing;

/**
 * One row of a fare's rules and restrictions: its title, its text and the page with the full
 * rules, if the service gave one.
 */
public class FlightRulesItem {

    public final String title;
    public final String text;
    public final String link;

    public FlightRulesItem(String title, String text, String link) {
        this.title = title;
        this.text = text;
        this.link = link;
    }
}
