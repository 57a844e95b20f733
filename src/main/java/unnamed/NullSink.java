/*
 * SinkBase whose flush, close and reset do nothing. unwrap returns the sink itself, INSTANCE
 * provides one shared instance, and both constructors pass 0 to SinkBase.
 */
package unnamed;

/** A sink that ignores every operation. */
public class NullSink extends SinkBase {
    public static final SinkBase INSTANCE = new NullSink(0);

    public NullSink() {
        super(0);
    }

    @Override
    public void flush() {

    }

    @Override
    public SinkBase unwrap() {
        return this;
    }

    @Override
    public void close() {

    }

    @Override
    public void reset() {

    }

    public NullSink(int unused) {
        super(0);
    }
}
