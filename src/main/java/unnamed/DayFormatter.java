/*
 * Formats a CalendarDay as display text, providing a shared default formatter and a decoded
 * default string.
 */
package unnamed;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import util.crypto.StringDecoder;

public interface DayFormatter {

    String DEFAULT_VALUE = StringDecoder.decode("PVC9cW");

    DayFormatter DEFAULT_FORMATTER = new DefaultDayFormatter();

    CharSequence formatDay(CalendarDay day);

}
