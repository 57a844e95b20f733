/*
 * Adapts a DragEventHandler to Function1. invoke casts its argument to DragEvent2, forwards it,
 * and returns Unit.INSTANCE.
 */
package unnamed;

public final class ActionInvoker2 implements Function1 {
    public final DragEventHandler target;
    
    public ActionInvoker2(final DragEventHandler target) {
        this.target = target;
    }
    
    @Override
    public final Object invoke(final Object o) {
        this.target.onDragEvent((DragEvent2)o);
        return Unit.INSTANCE;
    }
}
