package unnamed;

public final class Invoker implements ComposeLambda2 {
    public Invoker() {}

    @Override
    public final Object invoke(Object measurable, Object width) {
        return ((IntrinsicMeasurable) measurable).minIntrinsicHeight((Integer) width);
    }

    public Invoker(int i) {}
}
