/*
 * Adds a thread-safe long counter, starting at zero, to CounterHolder; the constructor passes 0 to
 * the parent.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class CounterBase
    extends CounterHolder
{
    public final AtomicLong counter = new AtomicLong();

    public CounterBase()
    {
        super(0);
    }
}
