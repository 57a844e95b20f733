package unnamed;

// the fields are never read; they only pad the object layout
@SuppressWarnings("unused")
public class PaddedVolatileLongs extends CounterBase {

    /**
     * Fifteen longs, 120 bytes in all, stand between the base-class fields and anything laid out
     * after them.
     */
    public volatile long paddingT0, paddingU0, paddingV0, paddingW0, paddingX0, paddingY0, paddingZ0;

    public volatile long paddingS0, paddingA0, paddingB0, paddingC0, paddingD0, paddingE0, paddingF0, paddingG0;

    public PaddedVolatileLongs() {}

    public PaddedVolatileLongs(int i) {}
}
