/*
 * Shared Invokable whose invoke calls ObjectFactory.create on every call; the int constructor
 * ignores its argument.
 */
package unnamed;

public class ObjectProviderSingleton implements Invokable {
    public static final ObjectProviderSingleton INSTANCE = new ObjectProviderSingleton(0);

    public ObjectProviderSingleton() {}

    @Override
    public Object invoke() {
        return ObjectFactory.create();
    }

    public ObjectProviderSingleton(int i) {}
}
