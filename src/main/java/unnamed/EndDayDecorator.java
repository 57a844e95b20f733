/*
 * Calendar day decorator that applies one end-cell drawable to every day it is asked about.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dravavo.app.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

public class EndDayDecorator implements DayDecorator {
    public final Drawable endDrawable;

    public EndDayDecorator(Context context) {
        // The drawable is loaded once here and reused for every decorated day.
        this.endDrawable = context.getDrawable(R.drawable.selector_calendar_cell_end);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void addDecorator(com.prolificinteractive.materialcalendarview.b view) {
        view.k(this.endDrawable);
    }
}
