/*
 * Lets a calendar check each day with shouldDecorate and style it through a DayViewFacade.
 */
package unnamed;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public interface DayDecorator {
   boolean shouldDecorate(CalendarDay day);

   void addDecorator(DayViewFacade facade);
}
