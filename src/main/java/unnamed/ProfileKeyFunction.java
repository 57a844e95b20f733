/*
 * Applies a fixed key, set at construction, to each entry item passed in, through
 * KeyedActions.applyKey.
 */
package unnamed;

public class ProfileKeyFunction implements ActionHandler {

  public final String key;

  public ProfileKeyFunction(String key) {
    this.key = key;
  }

  @Override
  public Object invoke(Object input) {
    return KeyedActions.applyKey(key, (ActionModel.Entry.Item) input);
  }
}
