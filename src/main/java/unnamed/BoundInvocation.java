/*
 * Captures a DocumentLoader and a DocumentSource so that invoke can run DocumentLoader.load on
 * them later, repeating the load on every call.
 */
package unnamed;

public class BoundInvocation implements Function0
{

    public final DocumentLoader owner;
    public final DocumentSource key;

    public BoundInvocation (DocumentLoader owner, DocumentSource key)
    {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public Object invoke ()
    {
        return DocumentLoader.load( owner, key );
    }

}
