/*
 * Groups places by tracker type. Each group keeps its places in insertion order and holds each
 * place once, judged by Place's equals and hashCode.
 */
package com.dravavo.app.manager;

import com.dravavo.app.entity.Place;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The places of the shown trip events that the app follows, by what it follows them for (the
 * transit cards' places).
 */
public class TransitTracker {

    public enum TrackerType {
        TRANSIT
    }

    private final Map<TrackerType, Set<Place>> places = new EnumMap<>(TrackerType.class);

    public void add(Place place, TrackerType type) {
        places.computeIfAbsent(type, key -> new LinkedHashSet<>()).add(place);
    }

    public void clear(TrackerType type) {
        places.remove(type);
    }

    public Set<Place> getPlaces(TrackerType type) {
        Set<Place> tracked = places.get(type);
        // An absent type yields a new empty set that is not stored, so adding to it tracks
        // nothing; a present type yields the live set itself.
        return tracked == null ? new LinkedHashSet<>() : tracked;
    }
}
