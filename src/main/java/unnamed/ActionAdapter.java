/*
 * Adapts a two-argument callback to host.render: it casts the arguments to ComposeContext and
 * Integer and returns Unit.INSTANCE.
 */
package unnamed;

public final class ActionAdapter
implements ComposeLambda2 {
  public final ComposeHost host;

  public ActionAdapter(ComposeHost host) {
    this.host = host;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    this.host.render((ComposeContext)object, (Integer)object2);
    return Unit.INSTANCE;
  }
}
