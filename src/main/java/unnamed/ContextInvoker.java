/*
 * Casts its single argument to a Context and returns what ContextFunctions.fromContext makes of
 * it.
 */
package unnamed;

import android.content.Context;

public final class ContextInvoker implements ActionHandler {
  public ContextInvoker() {}

  @Override
  public final Object invoke(Object context) {
    return ContextFunctions.fromContext((Context) context);
  }

  public ContextInvoker(int i) {}
}
