/*
 * Opens the rail range calendar for an outward day 10 days after today and a return 12 days after
 * it. It checks that the picker ends 365 days after today, presses Next, and finds both dates
 * among the result's extras. All dates come from LocalDate.now, so the test holds on any day it
 * runs.
 */
package com.dravavo.app.rail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.DatePicker;

import com.dravavo.app.R;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.calendar.presenter.RailDateRangeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rail calendar: its days run from today to a year ahead, and Next gives the chosen dates back. */
@RunWith(AppTestRunner.class)
public class RailDateRangeTest {

    @Rule
    public final Backend.Started backend = new Backend.Started();

    @Test
    public void railCalendarOffersAYearAheadAndGivesTheDatesBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LocalDate today = LocalDate.now();
        LocalDate out = today.plusDays(10);
        LocalDate back = today.plusDays(12);
        RailDateRangeActivity calendar = Robolectric.buildActivity(RailDateRangeActivity.class,
                RailDateRangeActivity.newIntent(app, out, back, true)).setup().get();
        DatePicker departure = calendar.findViewById(R.id.calendarView);
        // getMaxDate is in milliseconds; turning it into a LocalDate compares days only.
        assertEquals(today.plusDays(365), new LocalDate(departure.getMaxDate()));

        calendar.findViewById(R.id.calendarNextButton).performClick();
        // Runs what the click posted before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        Bundle result = shadowOf(calendar).getResultIntent().getExtras();
        List<Object> dates = new ArrayList<>();
        // No key names are assumed: every LocalDate extra counts, and the order of the two dates
        // is not checked.
        for (String key : result.keySet()) {
            if (result.get(key) instanceof LocalDate) {
                dates.add(result.get(key));
            }
        }
        assertTrue(dates.contains(out) && dates.contains(back));
    }
}
