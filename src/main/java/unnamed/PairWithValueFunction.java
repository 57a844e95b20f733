/*
 * Applier that captures one tag at construction and returns a new object built from that tag and
 * each applied value.
 */
package unnamed;

public final class PairWithValueFunction implements Applier {
    public final Object tag;

    public PairWithValueFunction(Object obj) {
        this.tag = obj;
    }

    @Override
    public final Object apply(Object obj) {
        return new Cy1.b<>(this.tag, obj, 0);
    }
}
