/*
 * Wraps an action handler and one fixed list item as a no-argument function; invoking it passes
 * the item to the handler and returns Unit.
 */
package unnamed;

public final class BoundAction implements Function0 {
   public final ActionHandler action;
   public final ListItem argument;

   public BoundAction(ActionHandler action, ListItem argument) {
      this.action = action;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      this.action.invoke(this.argument);
      return Unit.INSTANCE;
   }
}
