/*
 * apply keeps no state; it only calls reset on the widget it is given.
 */
package actions;

import widgets.FilterWidget;

/** Resets a filter widget (the filter screen's clear). */
public class FilterResetAction {
    public void apply(FilterWidget widget) {
        widget.reset();
    }
}
