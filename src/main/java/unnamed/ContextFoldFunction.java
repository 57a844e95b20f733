/*
 * Two-argument adapter that casts its second argument to CoroutineContextHolder.Element and
 * returns ContextFolds.fold of both.
 */
package unnamed;

public final class ContextFoldFunction implements Function2 {
    public ContextFoldFunction() {
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        return ContextFolds.fold(acc, (CoroutineContextHolder.Element) element);
    }

    public ContextFoldFunction(int i) {
    }
}
