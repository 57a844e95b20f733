/*
 * A Function1 that passes its argument to Predicates.identityObject and returns it unchanged.
 * IDENTITY is one shared instance created at class load.
 */
package unnamed;

public class IdentityFunction2 implements Function1
{
    public static final IdentityFunction2 IDENTITY;
    
    public IdentityFunction2() {
    }
    
    @Override
    public Object invoke(final Object t) {
        Predicates.identityObject(t);
        return t;
    }
    
    public IdentityFunction2(final int i) {
    }
    
    static {
        IDENTITY = new IdentityFunction2(0);
    }
}
