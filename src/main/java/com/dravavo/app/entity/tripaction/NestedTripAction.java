/*
 * A trip-action button that holds a list of options of one type and builds a popup menu of their
 * titles, anchored to itself.
 */
package com.dravavo.app.entity.tripaction;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * An action with several choices: a menu lists them, each item's id being its index in the options.
 */
public class NestedTripAction<T extends BaseOption> extends TripAction {

    private List<T> options = new ArrayList<>();

    public NestedTripAction(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<T> getOptions() {
        return options;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show in the
     * next menu built.
     */
    public void setOptions(List<T> options) {
        this.options = options;
    }

    /**
     * Builds a new menu on each call, from the options as they are at that moment.
     */
    public PopupMenu getPopupMenu() {
        PopupMenu menu = new PopupMenu(getContext(), this);
        for (int i = 0; i < options.size(); i++) {
            // Group 0, with id and order both i, so a chosen item's id is its index into the
            // options: id 2 maps to options.get(2).
            menu.getMenu().add(0, i, i, options.get(i).getTitle());
        }
        return menu;
    }
}
