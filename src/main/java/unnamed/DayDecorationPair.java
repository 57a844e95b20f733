/*
 * Holds a DayDecorator together with a calendar-view decorator. Both references are final and are
 * not null-checked.
 */
package unnamed;

public class DayDecorationPair {

    public final DayDecorator day;
    public final com.prolificinteractive.materialcalendarview.b decorator;

    public DayDecorationPair(DayDecorator day, com.prolificinteractive.materialcalendarview.b decorator) {
        this.day = day;
        this.decorator = decorator;
    }

}
