/*
 * Calls TripQueries.run with a fixed decoded string, the stored second and third arguments, and
 * the DatabaseConnection passed to invoke, then returns its result.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class TripFunction
implements ActionHandler {
  public final String firstArg;
  public final String secondArg;
  public final String thirdArg;

  public TripFunction(String firstArg, String secondArg, String thirdArg) {
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public final Object invoke(Object object) {
    String secondValue = this.secondArg;
    String thirdValue = this.thirdArg;
    DatabaseConnection databaseConnection = (DatabaseConnection)object;
    return TripQueries.run(StringDecoder.decode("PVCHPM"), secondValue, thirdValue, databaseConnection);
  }
}
