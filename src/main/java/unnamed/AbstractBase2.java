/*
 * Stateless abstract base; both constructors do nothing and ignore the int argument.
 */
package unnamed;

public abstract class AbstractBase2
{
    public AbstractBase2() {
    }
    
    public AbstractBase2(int i) {
    }
}
