/*
 * Its timedEvents map fits EventLogger.logTimedEvent's timings and keeps the order in which steps
 * were recorded. elapsedRealtime does not follow changes to the wall clock. Example: made at 1000
 * ms, record("load") at 1250 stores 250, then record("draw") at 1400 stores 150.
 */
package com.dravavo.app.analytics;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Times the steps of a task: each record() stores the milliseconds since the previous step, or
 * since the builder was made.
 */
public class TimedEventBuilder {

    public final Map<String, Long> timedEvents = new LinkedHashMap<>();
    private long last = SystemClock.elapsedRealtime();

    public void record(String step) {
        long now = SystemClock.elapsedRealtime();
        timedEvents.put(step, now - last);
        last = now;
    }
}
