package unnamed;

public final class Invoker implements ComposeLambda2 {
    public Invoker() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((IntrinsicMeasurable) p0).minIntrinsicHeight((Integer) p1);
    }

    public Invoker(int i) {}
}
