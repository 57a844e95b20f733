package unnamed;

public final class UnitIntFunction implements ActionHandler {
    public UnitIntFunction() {}

    // Unboxes the int argument, ignores it and returns the unit value
    @Override
    public final Object invoke(Object p1) {
        ((Integer) p1).intValue();
        return UnitValue.INSTANCE;
    }

    public UnitIntFunction(int i) {}
}
