/*
 * Casts its argument to ArgumentValue and returns ArgumentMappers.mapArgument's result for it.
 */
package unnamed;

public final class ArgMapperFunction implements ActionHandler {
    public ArgMapperFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return ArgumentMappers.mapArgument((ArgumentValue) obj);
    }

    public ArgMapperFunction(int unused) {}
}
