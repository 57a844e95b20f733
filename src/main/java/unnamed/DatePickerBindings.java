/*
 * Data-binding support for DatePicker: it maps the year, month and day attributes to picker
 * getters and provides an adapter that sets the date and wires the change listeners. The plain
 * date listener and the three attribute listeners either go through one tagged fan-out listener
 * or, if no attribute listener is bound, the plain one goes straight to init.
 */
package unnamed;

import android.widget.DatePicker;

/**
 * Only day names a getter explicitly, getDayOfMonth, while year and month give no method name.
 */
@BindingMethods({
        @BindingMethod(type = DatePicker.class, attribute = "android:year"),
        @BindingMethod(type = DatePicker.class, attribute = "android:month"),
        @BindingMethod(type = DatePicker.class, attribute = "android:day", method = "getDayOfMonth")
})
@VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY)
public class DatePickerBindings {

    // Holds up to four targets that are always replaced together, and any of them may be null.
    public static class DatePickerListener implements DatePicker.OnDateChangedListener {
        public DatePicker.OnDateChangedListener dateListener;
        public AttributeChangedListener yearListener;
        public AttributeChangedListener monthListener;
        public AttributeChangedListener dayListener;

        public void setListeners(DatePicker.OnDateChangedListener dateListener, AttributeChangedListener yearListener, AttributeChangedListener monthListener, AttributeChangedListener dayListener) {
            this.dateListener = dateListener;
            this.yearListener = yearListener;
            this.monthListener = monthListener;
            this.dayListener = dayListener;
        }

        /**
         * The plain listener runs first, then the year, month and day listeners, and each one is
         * told on every change whichever field actually moved.
         */
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (dateListener != null) {
                dateListener.onDateChanged(view, year, monthOfYear, dayOfMonth);
            }
            if (yearListener != null) {
                yearListener.onAttributeChanged();
            }
            if (monthListener != null) {
                monthListener.onAttributeChanged();
            }
            if (dayListener != null) {
                dayListener.onAttributeChanged();
            }
        }
    }

    /**
     * Initializes the picker; when any attribute change listener is set, a shared listener kept in the view's tag
     * forwards date changes to all of them.
     */
    @BindingAdapter(requireAll = false, value = {
            "android:year",
            "android:month",
            "android:day",
            "android:onDateChanged",
            "android:yearAttrChanged",
            "android:monthAttrChanged",
            "android:dayAttrChanged"})
    public static void bindDatePicker(DatePicker view, int year, int month, int day,
            DatePicker.OnDateChangedListener newListener,
            AttributeChangedListener yearChanged, AttributeChangedListener monthChanged,
            AttributeChangedListener dayChanged) {
        // A year or day of 0 is taken as unbound and replaced by the picker's current value, while
        // month is used as given because DatePicker months start at 0, so 0 is January.
        if (year == 0) {
            year = view.getYear();
        }
        if (day == 0) {
            day = view.getDayOfMonth();
        }
        if (yearChanged != null || monthChanged != null || dayChanged != null) {
            // Reusing the listener held in the view tag keeps one instance per view across
            // rebinds, and a new one is created and stored only on first use.
            DatePickerListener listener = (DatePickerListener) ViewTags.getTag(view, LibraryResources.id.tag);
            if (listener == null) {
                listener = new DatePickerListener();
                view.getTag(LibraryResources.id.tag);
                view.setTag(LibraryResources.id.tag, listener);
            }
            // All four targets are overwritten on each bind, so a listener left out of this bind
            // is dropped.
            listener.setListeners(newListener, yearChanged, monthChanged, dayChanged);
            // init sets the date and installs the listener in a single call.
            view.init(year, month, day, listener);
        } else {
            view.init(year, month, day, newListener);
        }
    }
}
