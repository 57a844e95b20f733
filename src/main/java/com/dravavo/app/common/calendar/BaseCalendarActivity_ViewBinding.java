/*
 * Binds the calendar screen's selected-dates text, journey type toggle, calendar view and next
 * button to BaseCalendarActivity's fields through the binding package's ViewUtils helpers. The
 * next button also gets a CalendarClickListener. Its view is kept in this binding so that unbind
 * can remove that listener after clearing the activity's fields.
 */
package com.dravavo.app.common.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravavo.app.R;

import protect.strings.StringLookup;

import binding.ViewUtils;

import widgets.selection.toggle.ui.journey.JourneyTypeToggle;
import widgets.calendar.view.CalendarView;

public class BaseCalendarActivity_ViewBinding implements Unbinder {
  public BaseCalendarActivity activity;

  public View nextButtonView;

  public BaseCalendarActivity_ViewBinding(final BaseCalendarActivity activity, View source) {
    this.activity = activity;

    View view;
    String id;

    id = StringLookup.lookup("9884");
    activity.calendarSelectedDates = ViewUtils.castView(ViewUtils.findRequiredView(source, R.id.calendarSelectedDates, id), R.id.calendarSelectedDates, id, TextView.class);

    id = StringLookup.lookup("9885");
    activity.journeyTypeToggle = ViewUtils.castView(ViewUtils.findRequiredView(source, R.id.calendarJourneyToggle, id), R.id.calendarJourneyToggle, id, JourneyTypeToggle.class);

    id = StringLookup.lookup("9886");
    activity.calendar = ViewUtils.castView(ViewUtils.findRequiredView(source, R.id.calendarView, id), R.id.calendarView, id, CalendarView.class);

    id = StringLookup.lookup("9887");
    // The found view is held in a local so that the same instance is cast into the activity field,
    // stored here and given the listener.
    view = ViewUtils.findRequiredView(source, R.id.calendarNextButton, id);
    activity.nextButton = ViewUtils.castView(view, R.id.calendarNextButton, StringLookup.lookup("9888"), Button.class);
    nextButtonView = view;
    view.setOnClickListener(new CalendarClickListener(activity));
  }

  @Override public final void unbind() {
    BaseCalendarActivity activity = this.activity;
    // A second unbind throws here because the first call set activity to null.
    if (activity == null) throw new IllegalStateException(StringLookup.lookup("9889"));
    this.activity = null;

    activity.calendarSelectedDates = null;
    activity.journeyTypeToggle = null;
    activity.calendar = null;
    activity.nextButton = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
