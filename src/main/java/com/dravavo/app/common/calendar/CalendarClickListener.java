/*
 * Routes a click on the calendar's next button to the activity's onCalendarClick through the
 * binding package's DebouncedClickListener; the view argument is ignored.
 */
package com.dravavo.app.common.calendar;

import android.view.View;

import binding.DebouncedClickListener;

public final class CalendarClickListener extends DebouncedClickListener {
  public final BaseCalendarActivity activity;

  public CalendarClickListener(BaseCalendarActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View doNotUseThisView) {
    activity.onCalendarClick();
  }
}
