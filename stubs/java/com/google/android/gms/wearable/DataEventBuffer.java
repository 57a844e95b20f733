/*
 * Stand-in for the Wearable DataEventBuffer of the in-process Wearable link, under the real name
 * that the phone app, the Wear app and the Adobe library use.
 * As with the real buffer, release() frees the events and ends any iteration over them.
 */
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class DataEventBuffer implements Iterable<DataEvent> {
    private final List<DataEvent> events;

    DataEventBuffer(DataEvent... events) {
        this.events = new ArrayList<>(Arrays.asList(events));
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return new Iterator<DataEvent>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < events.size();
            }

            @Override
            public DataEvent next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return events.get(next++);
            }
        };
    }

    public void release() {
        events.clear();
    }
}
