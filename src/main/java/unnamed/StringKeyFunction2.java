/*
 * Calls DatabaseActions.run with a fixed decoded string and the argument, which must be a
 * DatabaseConnection, and returns its result.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class StringKeyFunction2 implements ActionHandler {
  public final String key;

  public StringKeyFunction2(String key) {
    this.key = key;
  }

  @Override
  public final Object invoke(Object object) {
    return DatabaseActions.run(StringDecoder.decode("PVCEtO"), (DatabaseConnection)object);
  }
}
