/*
 * Lets subclasses implement execute with checked exceptions: process rethrows RuntimeExceptions
 * unchanged and wraps every other Throwable, Errors included, in a FunctorException.
 */
package unnamed;

import org.apache.commons.collections4.FunctorException;

public abstract class ThrowingClosure<E> implements Closure<E> {
    @Override
    public void process(E input) {
        try {
            this.execute(input);
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new FunctorException(e, 0);
        }
    }

    public abstract void execute(E input) throws Throwable;
}
