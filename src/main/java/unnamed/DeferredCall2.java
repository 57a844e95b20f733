/*
 * Captures an owner, a function proto and a class context so that ProtoOwner.resolve runs only
 * when invoke is called, and again on every call.
 */
package unnamed;

public class DeferredCall2 implements Function0
{
    public final ProtoOwner owner;
    public final ProtoTypes.Function proto;
    public final ClassContext context;

    public DeferredCall2(ProtoOwner owner, ProtoTypes.Function proto, ClassContext context)
    {
        this.owner = owner;
        this.proto = proto;
        this.context = context;
    }

    @Override
    public Object invoke()
    {
        return ProtoOwner.resolve(owner, proto, context);
    }
}
