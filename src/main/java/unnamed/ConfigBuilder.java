/*
 * Builds a Config step by step: the setters fill public fields and return the builder for
 * chaining, and build checks that name, type, scope and the flag bit are all set before creating a
 * ConfigImpl. A null type or scope is rejected at once with NullPointerException, whereas a null
 * name is only caught when build runs.
 */
package unnamed;

import util.crypto.StringDecoder;

public final class ConfigBuilder
        extends ConfigBuilderBase
{
    public ConfigBuilder()
    {
        super(0);
    }

    @Override
    public final ConfigBuilderBase setScope(ConfigScope scope)
    {
        if(scope == null)
        {
            throw new NullPointerException(StringDecoder.decode("PVCuWV"));
        } else
        {
            this.scope = scope;
            return this;
        }
    }

    @Override
    public final ConfigBuilderBase setType(ConfigType type)
    {
        if(type == null)
        {
            throw new NullPointerException(StringDecoder.decode("PVCuWP"));
        } else
        {
            this.type = type;
            return this;
        }
    }

    public final ConfigBuilderBase setName(String name)
    {
        this.name = name;
        return this;
    }

    @Override
    public final ConfigBuilderBase setFlag(boolean enabled)
    {
        // Sets the low bit of flags, which is the bit build tests.
        byte byte0 = flags;
        flags = (byte)(byte0 | 1);
        return this;
    }

    @Override
    public final Config build()
    {
        // flags must equal exactly 1, so the flag setter must have been called; on failure each
        // missing property adds its own decoded fragment to the message.
        if(flags != 1 || name == null || type == null || scope == null)
        {
            StringBuilder stringbuilder = new StringBuilder();
            if(name == null)
                stringbuilder.append(StringDecoder.decode("PVCuWY"));
            if((1 & flags) == 0)
                stringbuilder.append(StringDecoder.decode("PVCuWA"));
            if(type == null)
                stringbuilder.append(StringDecoder.decode("PVCuWO"));
            if(scope == null)
                stringbuilder.append(StringDecoder.decode("PVCuWB"));
            String s = String.valueOf(stringbuilder);
            // The builder capacity is only a size hint; the message is a decoded prefix followed
            // by the collected fragments.
            throw new IllegalStateException((new StringBuilder(s.length() + 27)).append(StringDecoder.decode("PVCuWk")).append(s).toString());
        } else
        {
            // The remaining ConfigImpl arguments are fixed: false and null for every slot this
            // builder has no setter for.
            return new ConfigImpl(name, false, type, null, null, scope, null);
        }
    }

    public ConfigBuilder(int i)
    {
        super(0);
    }

    public String name;
    public ConfigType type;
    public ConfigScope scope;
    public byte flags;
}
