/*
 * Keeps a current StateSnapshot, a separate copy of the initial one, and a list of event
 * snapshots. The no-argument constructor starts both current and initial at equal-looking
 * snapshots with timestamp 0 and no changes. addEvent records each change after merging it with
 * the current value through StateSnapshot.combine; current itself is not changed by addEvent.
 * reset starts over from a new snapshot, and clone copies current and every event into a new
 * history.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import crypto.strings.StringDecoder;

public final class StateHistory {
    public StateSnapshot current;
    public StateSnapshot initial;
    public List<StateSnapshot> events;

    public StateHistory() {
        final String stateName = StringDecoder.decode("PVCB3I");
        this.current = new StateSnapshot(stateName, 0L, null);
        this.initial = new StateSnapshot(stateName, 0L, null);
        this.events = new ArrayList<>();
    }

    public StateHistory(StateSnapshot initial) {
        try {
            this.current = initial;
            // current keeps the caller's reference while initial gets its own clone, so changes
            // made later through current do not reach initial.
            this.initial = (StateSnapshot) initial.clone();
            this.events = new java.util.ArrayList();
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the Throwable unchanged through an unchecked generic cast,
            // letting a CloneNotSupportedException escape without a throws clause. The outer throw
            // is never reached but satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public final StateSnapshot getCurrent() {
        return this.current;
    }

    public final void addEvent(String eventName, long timestamp, Map<String, Object> changes) {
        HashMap<String, Object> newChanges = new HashMap<>();
        // Each value is merged with what current holds for the same key. A null changes map throws
        // before anything is recorded.
        for (String key : changes.keySet()) {
            newChanges.put(key, StateSnapshot.combine(key, this.current.getValue(key), changes.get(key)));
        }
        this.events.add(new StateSnapshot(eventName, timestamp, newChanges));
    }

    public final void reset(StateSnapshot initial) {
        try {
            this.current = initial;
            this.initial = (StateSnapshot) initial.clone();
            this.events.clear();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The copy's constructor clones current again to set its initial, so the copy's initial
        // reflects this history's current snapshot, not this.initial.
        StateHistory copy = new StateHistory((StateSnapshot) this.current.clone());
        for (StateSnapshot event : this.events) {
            copy.events.add((StateSnapshot) event.clone());
        }
        return copy;
    }

    public final StateSnapshot getInitial() {
        return this.initial;
    }

    /**
     * Stores the given snapshot by reference, without the clone that the constructor and reset
     * apply.
     */
    public final void setInitial(StateSnapshot initial) {
        this.initial = initial;
    }

    public final List<StateSnapshot> getEvents() {
        return this.events;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
