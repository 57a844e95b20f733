/*
 * Calendar decorator that bolds the day equal to the value returned by CalendarDay.k().
 */
package unnamed;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public class TodayDecorator
implements DayDecorator {
  public TodayDecorator() {
  }

  @Override
  public boolean shouldDecorate(CalendarDay calendarDay) {
    return CalendarDay.k().equals(calendarDay);
  }

  @Override
  public void addDecorator(com.prolificinteractive.materialcalendarview.b facade) {
    // Each call creates a new bold StyleSpan, so no span instance is shared between facades.
    facade.a(new StyleSpan(Typeface.BOLD));
  }

  public TodayDecorator(int i) {
  }
}
