package unnamed;

import crypto.strings.StringDecoder;

public abstract class LookAheadBuffer<E> extends BoundedQueue<E> {

    // Upper bound for the look-ahead step, overridable through a system property.
    public static final int MAX_LOOK_AHEAD_STEP = Integer.getInteger(StringDecoder.decode(
            "PVCSwC"), 4096);

    final int lookAheadStep;

    public LookAheadBuffer(int capacity) {
        super(capacity);
        // The step is a quarter of capacity, capped at MAX_LOOK_AHEAD_STEP. For example, capacity
        // 1024 gives 256, and 65536 gives 16384, which is capped to 4096 by default. Any capacity
        // below 4 gives 0.
        lookAheadStep = Math.min(capacity() / 4, MAX_LOOK_AHEAD_STEP);
    }
}
