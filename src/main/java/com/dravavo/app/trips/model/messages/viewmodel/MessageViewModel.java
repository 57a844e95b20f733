/*
 * Carries the display values of one message list item. Title, date, modified flag and message text
 * are fixed when it is built, and only the expanded state can change afterwards.
 */
package com.dravavo.app.trips.model.messages.viewmodel;

/**
 * ViewModel that will be bound to the view to represent information about each list item
 */
public class MessageViewModel {

    private final String title;
    private final String date;
    private final boolean modified;
    /**
     * A CharSequence rather than a String, so already-formatted text can be passed in.
     */
    private final CharSequence message;
    /**
     * The only mutable field. It starts false in the constructor and is flipped through
     * setExpanded as the item is opened or closed.
     */
    private boolean expanded;

    public MessageViewModel(final String title, final String date, final boolean modified, final CharSequence message) {
        this.title = title;
        this.date = date;
        this.modified = modified;
        this.message = message;
        expanded = false;
    }

    public CharSequence getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public boolean getModified() {
        return modified;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
