/*
 * Value provider whose get calls RemoteSettings.defaultValue on every call; the int constructor
 * ignores its argument.
 */
package unnamed;

public final class DefaultValueSupplier2 implements ValueProvider
{
    public DefaultValueSupplier2()
    {
    }

    @Override
    public final Object get()
    {
        return RemoteSettings.defaultValue();
    }

    public DefaultValueSupplier2(int i)
    {
    }
}
