/*
 * Keeps up to five recent station suggestions for each role, newest first, in memory for as long
 * as the tracker lives. track records a choice and getRecent returns a copy of the list. Both run
 * under the instance lock, so a read never sees a half-updated list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.rail.model.response.RailLocationSuggestion;

/**
 * The stations of the searches made, newest first, by role; the station pickers offer them before
 * anything is typed.
 */
public class RailLocationTracker {
    public enum Role { ORIGIN, DESTINATION }

    static final int MAX_RECENT = 5;

    private final Map<Role, List<RailLocationSuggestion>> recent = new EnumMap<>(Role.class);

    public synchronized void track(RailLocationSuggestion location, Role role) {
        if (location == null) {
            return;
        }
        List<RailLocationSuggestion> list = recent.computeIfAbsent(role, r -> new ArrayList<>());
        // Removing an equal entry first moves a repeated choice to the front instead of listing it
        // twice: with A,B,C, tracking B gives B,A,C, and a sixth new entry pushes the oldest out
        // at index five.
        list.remove(location);
        list.add(0, location);
        if (list.size() > MAX_RECENT) {
            list.remove(MAX_RECENT);
        }
    }

    public synchronized List<RailLocationSuggestion> getRecent(Role role) {
        List<RailLocationSuggestion> list = recent.get(role);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
